package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the mobile recharge screen: the included form, the recent amounts with their title, the
 * reason field and the cancel and pay buttons.
 */
public abstract class FragmentMobileRechargeBinding extends ViewDataBinding {

    public final MyButton btRechCancel;
    public final MyButton btRechPay;
    public final MyEditText etTxnReason;
    public final MobileRechargeBindingBase layoutRecharge;
    public final RecyclerView rvAmountHistory;
    public final MyTextView tvAmountHistory;

    protected FragmentMobileRechargeBinding(DataBindingComponent bindingComponent, View root
            , MyButton btRechCancel
            , MyButton btRechPay
            , MyEditText etTxnReason
            , MobileRechargeBindingBase layoutRecharge
            , RecyclerView rvAmountHistory
            , MyTextView tvAmountHistory
    ) {
        super(bindingComponent, root, 1);
        this.btRechCancel = btRechCancel;
        this.btRechPay = btRechPay;
        this.etTxnReason = etTxnReason;
        this.layoutRecharge = layoutRecharge;
        // Its rebind requests go through this binding, so this follows the assignment.
        setContainedBinding(this.layoutRecharge);
        this.rvAmountHistory = rvAmountHistory;
        this.tvAmountHistory = tvAmountHistory;
    }

}
