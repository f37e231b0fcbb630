/*
 * Binds the transaction-history layout to TransactionHistoryBindingBase. mapBindings fills three
 * slots, and all three, including the root LinearLayout at slot 0, go to the base class. The
 * constructor then clears the root's tag, records this binding on root and marks it dirty.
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

public final class TransactionHistoryBinding extends TransactionHistoryBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_view, 1);
        viewsWithIds.put(R.id.rv_tnx_history, 2);
    }

    /**
     * Any nonzero value means a rebind is pending: -1 at creation, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyTextView) bindings[1],
                (EmptyRecyclerView) bindings[2],
                (LinearLayout) bindings[0]
        );
        // rootLayout is the base field set from bindings[0] by the super call, so it is already
        // assigned when its tag is cleared here.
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
        requestRebind();
    }

}
