/*
 * Holds one recharge screen's views as public final fields, so code using the binding can reach
 * them without lookups. A subclass supplies the views after finding them in the inflated tree, and
 * the fields are not reassigned afterwards.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;

public abstract class DthRechargeBindingBase extends ViewDataBinding {

    public final MyEditText etDthAmount;
    public final MyAutoCompleteTextView etDthNumber;
    public final FrameLayout layoutDthOperator;
    public final Spinner spnDthOperator;
    public final LinearLayout rootLayout;

    protected DthRechargeBindingBase(DataBindingComponent bindingComponent, View root
            , MyEditText etDthAmount
            , MyAutoCompleteTextView etDthNumber
            , FrameLayout layoutDthOperator
            , Spinner spnDthOperator
            , LinearLayout rootLayout
    ) {
        // The 0 tells ViewDataBinding that this binding observes no fields, which matches
        // DthRechargeBinding binding no data.
        super(bindingComponent, root, 0);
        this.etDthAmount = etDthAmount;
        this.etDthNumber = etDthNumber;
        this.layoutDthOperator = layoutDthOperator;
        this.spnDthOperator = spnDthOperator;
        this.rootLayout = rootLayout;
    }

}
