/*
 * Keeps the request-money form's views in public final fields, filled once by the constructor.
 * RequestMoneyBindingImpl maps the layout ids to slots, casts each slot and passes the views in
 * this class's parameter order, so they are ready as soon as it is built.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the request-money form: the message on top (tv_top_text), the number with its contact
 * picker, the amount, the purpose and the button.
 */
public abstract class RequestMoneyBinding extends ViewDataBinding {

    public final MyButton btnReqMoney;
    public final MyEditText etAmount;
    public final MyAutoCompleteTextView etMobNumber;
    public final MyEditText etPurpose;
    public final ImageView ivContact;
    public final MyTextView tvMessage;

    /**
     * This order differs from the Impl's slot order. For example, btnReqMoney comes first here but
     * is slot 6, and tvMessage, from tv_top_text, comes last but is slot 1.
     */
    protected RequestMoneyBinding(DataBindingComponent bindingComponent, View root
            , MyButton btnReqMoney
            , MyEditText etAmount
            , MyAutoCompleteTextView etMobNumber
            , MyEditText etPurpose
            , ImageView ivContact
            , MyTextView tvMessage
    ) {
        super(bindingComponent, root, 0);
        this.btnReqMoney = btnReqMoney;
        this.etAmount = etAmount;
        this.etMobNumber = etMobNumber;
        this.etPurpose = etPurpose;
        this.ivContact = ivContact;
        this.tvMessage = tvMessage;
    }

}
