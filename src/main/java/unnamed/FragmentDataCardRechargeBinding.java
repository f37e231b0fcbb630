package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the data-card recharge screen: the included form, the recent amounts with their title, the
 * reason field and the cancel and pay buttons.
 */
public abstract class FragmentDataCardRechargeBinding extends ViewDataBinding {

    public final MyTextView amountHistoryTitle;
    public final MyButton btnCancel;
    public final MyButton btnPay;
    public final MyEditText etTxnReason;
    public final DataCardRechargeFormBinding formBinding;
    public final RecyclerView rvAmountHistory;

    protected FragmentDataCardRechargeBinding(DataBindingComponent bindingComponent, View root
            , MyTextView amountHistoryTitle
            , MyButton btnCancel
            , MyButton btnPay
            , MyEditText etTxnReason
            , DataCardRechargeFormBinding formBinding
            , RecyclerView rvAmountHistory
    ) {
        super(bindingComponent, root, 1);
        this.amountHistoryTitle = amountHistoryTitle;
        this.btnCancel = btnCancel;
        this.btnPay = btnPay;
        this.etTxnReason = etTxnReason;
        this.formBinding = formBinding;
        // Its rebind requests go through this binding, so this follows the assignment.
        setContainedBinding(this.formBinding);
        this.rvAmountHistory = rvAmountHistory;
    }

}
