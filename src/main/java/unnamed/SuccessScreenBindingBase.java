/*
 * Keeps the result screen's views in final public fields, for code that shows one panel or the
 * other and sets their texts. SuccessScreenBinding finds the views by id and passes them in this
 * class's parameter order, which differs from its slot order.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the payment result screen: a success panel (ll_success) and a pending panel (ll_pending),
 * each with a title, a message and a home button, and the advertisement image.
 */
public abstract class SuccessScreenBindingBase extends ViewDataBinding {

    public final MyButton btnHome;
    /**
     * Filled from btn_home1 in SuccessScreenBinding, while btnHome is filled from btn_home.
     */
    public final MyButton btnHome1;
    public final ImageView ivAdvertisement;
    public final ImageView ivPayStatus;
    public final LinearLayout layoutPending;
    public final LinearLayout layoutSuccess;
    public final MyTextView tvPending;
    /**
     * Filled from tv_pending_status. Likewise, tvSuccessMessage is filled from tv_success_status.
     */
    public final MyTextView tvPendingMessage;
    public final MyTextView tvStatus;
    public final MyTextView tvSuccessMessage;

    /**
     * Parameter order is not id order. For example, layoutPending comes before layoutSuccess here,
     * though ll_success holds the lower slot (1 against 6).
     */
    protected SuccessScreenBindingBase(DataBindingComponent bindingComponent, View root
            , MyButton btnHome
            , MyButton btnHome1
            , ImageView ivAdvertisement
            , ImageView ivPayStatus
            , LinearLayout layoutPending
            , LinearLayout layoutSuccess
            , MyTextView tvPending
            , MyTextView tvPendingMessage
            , MyTextView tvStatus
            , MyTextView tvSuccessMessage
    ) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.btnHome = btnHome;
        this.btnHome1 = btnHome1;
        this.ivAdvertisement = ivAdvertisement;
        this.ivPayStatus = ivPayStatus;
        this.layoutPending = layoutPending;
        this.layoutSuccess = layoutSuccess;
        this.tvPending = tvPending;
        this.tvPendingMessage = tvPendingMessage;
        this.tvStatus = tvStatus;
        this.tvSuccessMessage = tvSuccessMessage;
    }

}
