/*
 * Maps the passbook screen into three slots: the root at 0, the list at 1 and its empty-state text
 * at 2. It passes them to PassbookBinding. There is nothing to bind, so refreshing only sets and
 * clears one dirty value, which hasPendingBindings reads.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Binds fragment_passbook, rooted in a LinearLayout.
 */
public final class FragmentPassbookBinding extends PassbookBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_passbook, 1);
        viewsWithIds.put(R.id.empty_view, 2);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentPassbookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FragmentPassbookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty-state text at slot 2 comes first and the list at slot 1 second, as the base
        // constructor orders them.
        super(bindingComponent, root,
                (MyTextView) bindings[2],
                (EmptyRecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since no expression in this layout needs applying.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
