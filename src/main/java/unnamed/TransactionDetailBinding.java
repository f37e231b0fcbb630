/*
 * Binds the transaction detail layout through the data binding library, on top of
 * PassbookItemBinding. mapBindings gathers the root LinearLayout, the type icon, a details
 * LinearLayout and four text views for detail, user, time and amount. With no variables bound,
 * executeBindings only clears the dirty flags that invalidateAll sets.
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

public final class TransactionDetailBinding extends PassbookItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_transaction_type, 1);
        sViewsWithIds.put(R.id.ll_trans_details, 2);
        sViewsWithIds.put(R.id.tv_txn_detail, 3);
        sViewsWithIds.put(R.id.tv_user_details, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending changes until executeBindings()
     * clears them.
     */
    private long mDirtyFlags = -1;

    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at index 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a LinearLayout; every cast must match the layout's view
        // class or construction fails with ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[0], (MyTextView) bindings[6], (MyTextView) bindings[5], (MyTextView) bindings[3], (MyTextView) bindings[4]);
        // Clears the container's tag, then setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets only bit 0, then calls requestRebind() outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
