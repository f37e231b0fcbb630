/*
 * Binds a navigation header layout with no bound variables: the constructor maps four views from
 * the root, passes the image, the inner LinearLayout and the user name text to
 * ImageHeaderBindingBase, and keeps the root layout itself. Since executeBindings sets nothing on
 * the views, the dirty flags only record whether a rebind is pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class NavHeaderBinding extends ImageHeaderBindingBase {
    private final LinearLayout llNavHeader;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending changes until
     * executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, which has
     * no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_nav_header, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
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
            // Marks a change; requestRebind schedules executeBindings, which clears the flag
            // again.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public NavHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 4 holds the root plus the three views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private NavHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {

        super(bindingComponent, view,
                (ImageView)bindings[2],
                (android.widget.LinearLayout)bindings[1],
                (com.galsalix.go2pay.widgets.MyTextView)bindings[3]);
        this.llNavHeader = (android.widget.LinearLayout)bindings[0];
        this.llNavHeader.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(view);
        this.invalidateAll();
    }
}
