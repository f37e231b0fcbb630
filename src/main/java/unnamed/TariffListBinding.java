/*
 * Binds a list layout made of an empty-state text and an EmptyRecyclerView. mapBindings fills
 * three slots, and the constructor passes slots 1 and 2 to TariffListBindingBase, keeps the root
 * LinearLayout, then calls invalidateAll. executeBindings sets nothing on the views and only
 * clears dirtyFlags.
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

public final class TariffListBinding extends TariffListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_view, 1);
        viewsWithIds.put(R.id.rv_tariff, 2);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public TariffListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0, empty_view at 1, rv_tariff at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TariffListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyTextView) bindings[1],
                (EmptyRecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is pushed to the views because there are no variables. Clearing the flag under
        // the lock is what makes hasPendingBindings report false after a rebind.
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
