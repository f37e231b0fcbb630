/*
 * Binds one transaction list item through the data binding library. mapBindings collects the root
 * LinearLayout, the type icon and the mobile, amount, date and status text views, and the
 * constructor passes them to TransactionItemBinding. No variables are bound, so the overridden
 * methods only handle the dirty flags.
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

public final class TransactionItemBindingImpl extends TransactionItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_type, 1);
        sViewsWithIds.put(R.id.tv_mobile, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes in first as a LinearLayout; the remaining casts must match the item
        // layout's view classes or construction throws ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1], (MyTextView) bindings[3], (MyTextView) bindings[4], (MyTextView) bindings[2], (MyTextView) bindings[5]);
        this.container.setTag(null);
        setRootTag(root);
        // Called last, once the views and the root tag are in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets bit 0 alone, then calls requestRebind() outside the lock.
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
