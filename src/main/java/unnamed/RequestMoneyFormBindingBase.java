/*
 * Gives the request-money form's button, amount, mobile number, purpose and contact-image views to
 * callers as public final fields. Each is assigned once in the constructor from views a subclass
 * has already found and cast.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

public abstract class RequestMoneyFormBindingBase extends ViewDataBinding {

    public final MyButton btnReqMoney;
    public final MyEditText etAmount;
    public final MyAutoCompleteTextView etMobNumber;
    public final MyEditText etPurpose;
    public final ImageView ivContact;

    protected RequestMoneyFormBindingBase(DataBindingComponent bindingComponent, View root
            , MyButton btnReqMoney
            , MyEditText etAmount
            , MyAutoCompleteTextView etMobNumber
            , MyEditText etPurpose
            , ImageView ivContact
    ) {
        // Passes 0 observed fields, so ViewDataBinding tracks no observable data for this binding.
        super(bindingComponent, root, 0);
        this.btnReqMoney = btnReqMoney;
        // etAmount and etPurpose share a type, so the compiler cannot catch callers passing them
        // in swapped order.
        this.etAmount = etAmount;
        this.etMobNumber = etMobNumber;
        this.etPurpose = etPurpose;
        this.ivContact = ivContact;
    }

}
