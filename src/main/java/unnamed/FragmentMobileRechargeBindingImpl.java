/*
 * Builds the mobile recharge screen's binding from an inflated view. mapBindings fills seven
 * slots: the root, the included layout_mobile binding at 1, and five views by id. The private
 * constructor passes them to the base. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding and then on layoutRecharge, so the included form refreshes only through this
 * binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Binds fragment_mobile_recharge, rooted in a LinearLayout that includes layout_mobile.
 */
public final class FragmentMobileRechargeBindingImpl extends FragmentMobileRechargeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray viewsWithIds;

    static {
        // The layout_mobile include sits directly in the root, and its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"layout_mobile"}, new int[]{1}, new int[]{R.layout.layout_mobile});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_amount_history, 2);
        viewsWithIds.put(R.id.rv_amount_history, 3);
        viewsWithIds.put(R.id.et_txn_reason, 4);
        viewsWithIds.put(R.id.bt_rech_cancel, 5);
        viewsWithIds.put(R.id.bt_rech_pay, 6);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentMobileRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FragmentMobileRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the cancel button (slot 5) first and the title (slot 2) last, an order
        // unlike the data card and DTH screens. The included binding at slot 1 is cast to
        // MobileRechargeBindingBase.
        super(bindingComponent, root,
                (MyButton) bindings[5],
                (MyButton) bindings[6],
                (MyEditText) bindings[4],
                (MobileRechargeBindingBase) bindings[1],
                (RecyclerView) bindings[3],
                (MyTextView) bindings[2]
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
        // Runs the included form's pending pass as part of this one, after this binding's own
        // flags are already cleared.
        executeBindingsOn(layoutRecharge);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRecharge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The form's own rebind request is routed to this binding, its container. The
        // requestRebind after it then schedules one pass that covers both.
        layoutRecharge.invalidateAll();
        requestRebind();
    }

}
