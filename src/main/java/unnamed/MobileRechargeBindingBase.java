/*
 * Keeps typed references to the recharge form's views so screen code can read and change them
 * without looking up ids. A subclass finds the views, casts them and passes them to the protected
 * constructor. The constructor stores each view in a final field, so every reference is fixed for
 * the life of the binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyRadioButton;

/**
 * Holds the mobile recharge form: prepaid/postpaid choice, number with its contact picker, operator
 * and circle spinners, amount with the plans icon, and its root LinearLayout.
 */
public abstract class MobileRechargeBindingBase extends ViewDataBinding {

    public final MyEditText etAmount;
    public final MyAutoCompleteTextView etMobileNumber;
    public final ImageView ivContact;
    public final ImageView ivPlans;
    public final FrameLayout layoutMobileCircle;
    public final FrameLayout layoutMobileOperator;
    public final MyRadioButton rbMobilePostpaid;
    public final MyRadioButton rbMobilePrepaid;
    public final RadioGroup rgRechargeType;
    public final Spinner spCircle;
    public final Spinner spOperator;
    public final LinearLayout rootLayout;

    /**
     * Arguments are taken in this declared order, and a subclass must follow it. The two
     * ImageView, two FrameLayout, two MyRadioButton and two Spinner parameters each share a type,
     * so swapping a pair still compiles but wires the wrong view to the field.
     */
    protected MobileRechargeBindingBase(DataBindingComponent bindingComponent, View root
            , MyEditText etAmount
            , MyAutoCompleteTextView etMobileNumber
            , ImageView ivContact
            , ImageView ivPlans
            , FrameLayout layoutMobileCircle
            , FrameLayout layoutMobileOperator
            , MyRadioButton rbMobilePostpaid
            , MyRadioButton rbMobilePrepaid
            , RadioGroup rgRechargeType
            , Spinner spCircle
            , Spinner spOperator
            , LinearLayout rootLayout
    ) {
        // Must run before the assignments, as Java requires. The 0 says the layout has no
        // observable fields to watch.
        super(bindingComponent, root, 0);
        this.etAmount = etAmount;
        this.etMobileNumber = etMobileNumber;
        this.ivContact = ivContact;
        this.ivPlans = ivPlans;
        this.layoutMobileCircle = layoutMobileCircle;
        this.layoutMobileOperator = layoutMobileOperator;
        this.rbMobilePostpaid = rbMobilePostpaid;
        this.rbMobilePrepaid = rbMobilePrepaid;
        this.rgRechargeType = rgRechargeType;
        this.spCircle = spCircle;
        this.spOperator = spOperator;
        this.rootLayout = rootLayout;
    }

}
