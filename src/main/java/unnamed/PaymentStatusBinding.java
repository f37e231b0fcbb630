/*
 * Binds the payment status layout, rooted in a LinearLayout, through the data binding library.
 * mapBindings finds the status icon, status text, table and home button by id, and the constructor
 * passes them to PaymentStatusBindingBase. With no bound variables, executeBindings just clears
 * the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

public final class PaymentStatusBinding extends PaymentStatusBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_pay_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.table_view, 3);
        sViewsWithIds.put(R.id.btn_home, 4);
    }

    private final LinearLayout root;
    private long mDirtyFlags = -1;

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at index 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow sViewsWithIds: slot 4 is the home button, 1 the icon, 3 the table and 2 the
        // status text, in the base constructor's parameter order.
        super(bindingComponent, root, (MyButton) bindings[4], (ImageView) bindings[1], (TableLayout) bindings[3], (MyTextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to write, clearing the flags is all that is needed for
            // hasPendingBindings to turn false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets bit 0 only, then calls requestRebind() after leaving the lock.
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
