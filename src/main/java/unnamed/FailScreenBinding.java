/*
 * Gives typed access to the failed-payment screen's views. A subclass passes each view to the
 * constructor, which stores it for the screen to fill with the failed transaction's details and to
 * handle the retry tap.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the failed payment screen: transaction id, number, amount and operator texts, the retry
 * button and the advertisement image.
 */
public abstract class FailScreenBinding extends ViewDataBinding {

    public final ImageView adImage;
    public final MyTextView amountText;
    public final MyTextView operatorText;
    public final MyTextView rechargeNumberText;
    public final MyButton retryButton;
    public final MyTextView txnIdText;

    /**
     * Four arguments are MyTextView and are assigned by position, so a subclass must keep this
     * exact order. A swap still compiles but puts the amount, operator, number or transaction id
     * in the wrong place.
     */
    protected FailScreenBinding(DataBindingComponent bindingComponent, View root
            , ImageView adImage
            , MyTextView amountText
            , MyTextView operatorText
            , MyTextView rechargeNumberText
            , MyButton retryButton
            , MyTextView txnIdText
    ) {
        super(bindingComponent, root, 0);
        this.adImage = adImage;
        this.amountText = amountText;
        this.operatorText = operatorText;
        this.rechargeNumberText = rechargeNumberText;
        this.retryButton = retryButton;
        this.txnIdText = txnIdText;
    }

}
