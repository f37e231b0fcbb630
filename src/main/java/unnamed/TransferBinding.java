/*
 * Binds a transfer form layout to SendMoneyBankBinding. mapBindings gathers eight slots, and the
 * constructor casts seven views for the base class and keeps the root ScrollView privately. It
 * then clears the root's tag, records the binding on root and calls invalidateAll. The fee and
 * total text views are only handed over: this class computes and sets no values, and
 * executeBindings just resets dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

public final class TransferBinding extends SendMoneyBankBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // et_amount and et_purpose, slots 1 and 6, are both MyEditText, so passing them in each
        // other's place would still cast.
        viewsWithIds.put(R.id.et_amount, 1);
        viewsWithIds.put(R.id.tv_fee, 2);
        viewsWithIds.put(R.id.tv_total_amt, 3);
        viewsWithIds.put(R.id.layout_bene, 4);
        viewsWithIds.put(R.id.spn_bene, 5);
        viewsWithIds.put(R.id.et_purpose, 6);
        viewsWithIds.put(R.id.btn_transfer, 7);
    }

    private long dirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public TransferBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 for the root plus 1 to 7 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private TransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyButton) bindings[7],
                (MyEditText) bindings[1],
                (MyEditText) bindings[6],
                (FrameLayout) bindings[4],
                (Spinner) bindings[5],
                (MyTextView) bindings[2],
                (MyTextView) bindings[3]
        );
        // The ScrollView root is not passed to the base class, so this class keeps it to clear its
        // tag.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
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
