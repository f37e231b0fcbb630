/*
 * Maps the home screen's views into five slots: the root at 0, and the wallet menu, shortcut and
 * history lists plus the history container at 1 to 4. It then hands them to HomeScreenBinding. The
 * binding holds no expressions, so its refresh cycle is only a dirty value that invalidateAll sets
 * and executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

/**
 * Binds fragment_home_screen, rooted in a LinearLayout.
 */
public final class FragmentHomeScreenBinding extends HomeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_wallet_menu, 1);
        viewsWithIds.put(R.id.rv_shortcuts, 2);
        viewsWithIds.put(R.id.ll_history, 3);
        viewsWithIds.put(R.id.rv_history, 4);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentHomeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentHomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HomeScreenBinding's parameter order. The history container at slot 3
        // comes first and the wallet menu list at slot 1 comes last.
        super(bindingComponent, root,
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
        // Schedules executeBindings instead of running it now, so hasPendingBindings stays true
        // until that pass clears the flag.
        requestRebind();
    }

}
