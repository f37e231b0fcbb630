/*
 * Keeps typed references to the bank transfer form's views. Screen code uses them to read the
 * amount and remarks, pick a beneficiary and show the surcharge and net payable without id
 * lookups. All seven fields are final and set once, by the protected constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the bank transfer form: the amount, the remarks (et_purpose), the beneficiary spinner
 * (spn_bene) in its frame, the surcharge (tv_fee) and net payable (tv_total_amt) texts and the
 * button.
 */
public abstract class SendMoneyBankBinding extends ViewDataBinding {

    public final MyButton btnTransfer;
    public final MyEditText etAmount;
    /**
     * Per the class note, this field is bound to et_purpose, so the field name and the layout id
     * differ.
     */
    public final MyEditText etRemarks;
    public final FrameLayout layoutBene;
    public final Spinner spinnerBeneficiary;
    public final MyTextView tvSurcharge;
    public final MyTextView tvNetPayable;

    /**
     * etAmount and etRemarks share a type, as do tvSurcharge and tvNetPayable, so swapping either
     * pair still compiles but binds the wrong view.
     */
    protected SendMoneyBankBinding(DataBindingComponent bindingComponent, View root
            , MyButton btnTransfer
            , MyEditText etAmount
            , MyEditText etRemarks
            , FrameLayout layoutBene
            , Spinner spinnerBeneficiary
            , MyTextView tvSurcharge
            , MyTextView tvNetPayable
    ) {
        super(bindingComponent, root, 0);
        this.btnTransfer = btnTransfer;
        this.etAmount = etAmount;
        this.etRemarks = etRemarks;
        this.layoutBene = layoutBene;
        this.spinnerBeneficiary = spinnerBeneficiary;
        this.tvSurcharge = tvSurcharge;
        this.tvNetPayable = tvNetPayable;
    }

}
