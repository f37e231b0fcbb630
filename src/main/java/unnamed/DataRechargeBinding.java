/*
 * Turns an inflated data-recharge layout into a binding object. mapBindings fills an array with
 * the layout's views, putting each ID listed in viewsWithIds at its slot. The private constructor
 * casts each slot to its widget type and passes the views up to DataCardRechargeFormBinding. No
 * data variables are bound, so the only state is dirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyRadioButton;

public final class DataRechargeBinding extends DataCardRechargeFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The values are array slots. Slot 0 is left out because the constructor reads the root
        // layout from bindings[0].
        viewsWithIds.put(R.id.rg_data_recharge_type, 1);
        viewsWithIds.put(R.id.rb_data_prepaid, 2);
        viewsWithIds.put(R.id.rb_data_postpaid, 3);
        viewsWithIds.put(R.id.et_data_number, 4);
        viewsWithIds.put(R.id.layout_data_operator, 5);
        viewsWithIds.put(R.id.spn_data_operator, 6);
        viewsWithIds.put(R.id.layout_data_circle, 7);
        viewsWithIds.put(R.id.spn_data_circle, 8);
        viewsWithIds.put(R.id.et_data_amount, 9);
    }

    private long dirtyFlags = -1L;

    public DataRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 covers slots 0 to 9: the highest slot in viewsWithIds, 9 for et_data_amount,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private DataRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass signature, not slot order, so each cast must
        // name the slot its ID was given. A view of another type fails the cast with
        // ClassCastException.
        super(bindingComponent, root, (MyEditText) bindings[9],
                (MyAutoCompleteTextView) bindings[4],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[5],
                (MyRadioButton) bindings[3],
                (MyRadioButton) bindings[2],
                (RadioGroup) bindings[1],
                (Spinner) bindings[8],
                (Spinner) bindings[6],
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
