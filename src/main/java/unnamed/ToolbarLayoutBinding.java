/*
 * Binds a toolbar layout whose root is a FrameLayout: the constructor maps four views, hands the
 * toolbar and its title and wallet texts to AbstractToolbarBinding, and keeps the root. No
 * variables are bound, so executeBindings only clears the dirty flags that hasPendingBindings and
 * invalidateAll use.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class ToolbarLayoutBinding extends AbstractToolbarBinding {
    private final FrameLayout frameLayout;
    /**
     * All bits are set initially, so hasPendingBindings() reports pending changes until
     * executeBindings() resets the flags to zero.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot; slot 0 is the FrameLayout root, which has no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.toolbar_wallet, 3);
    }
    // END OF IDS

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting a flag means hasPendingBindings reports true until the scheduled
            // executeBindings resets it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root and the three views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        super(bindingComponent, view,
                (android.support.v7.widget.Toolbar)bindings[1],
                (com.galsalix.go2pay.widgets.MyTextView)bindings[2],
                (com.galsalix.go2pay.widgets.MyTextView)bindings[3]);
        this.frameLayout = (android.widget.FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        // Links this binding to the root view before invalidateAll schedules the first pass.
        setRootTag(view);
        this.invalidateAll();
    }
}
