/*
 * Maps the mobile recharge layout onto MobileRechargeBindingBase. mapBindings puts the eleven
 * views named in viewsWithIds, plus the root at slot 0, into a twelve-slot array, and the
 * constructor casts each one and passes them up in the base class's argument order. After tagging
 * the root it calls invalidateAll, so a rebind is pending from the start. executeBindings then
 * only resets dirtyFlags, as no data is bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyRadioButton;

public final class MobileRechargeBinding extends MobileRechargeBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rg_mobile_recharge_type, 1);
        viewsWithIds.put(R.id.rb_mobile_prepaid, 2);
        viewsWithIds.put(R.id.rb_mobile_postpaid, 3);
        viewsWithIds.put(R.id.et_mobile_number, 4);
        // iv_contact at slot 5 and iv_plans at slot 11 are both ImageViews, and the same holds for
        // the two FrameLayout and two Spinner pairs. Swapping such slots would still cast, yet
        // each base-class field would receive the other view.
        viewsWithIds.put(R.id.iv_contact, 5);
        viewsWithIds.put(R.id.layout_mobile_operator, 6);
        viewsWithIds.put(R.id.spn_mobile_operator, 7);
        viewsWithIds.put(R.id.layout_mobile_circle, 8);
        viewsWithIds.put(R.id.spn_mobile_circle, 9);
        viewsWithIds.put(R.id.et_mobile_amount, 10);
        viewsWithIds.put(R.id.iv_plans, 11);
    }

    /**
     * -1 makes hasPendingBindings true even before invalidateAll runs. Any nonzero value counts as
     * pending, and only executeBindings returns it to 0.
     */
    private long dirtyFlags = -1L;

    public MobileRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots hold indexes 1 to 11 from viewsWithIds and index 0 for the root. The size must
        // exceed the largest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private MobileRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyEditText) bindings[10],
                (MyAutoCompleteTextView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[11],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[6],
                (MyRadioButton) bindings[3],
                (MyRadioButton) bindings[2],
                (RadioGroup) bindings[1],
                (Spinner) bindings[9],
                (Spinner) bindings[7],
                (LinearLayout) bindings[0]
        );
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
