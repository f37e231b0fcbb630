package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;
import com.galsalix.go2pay.widgets.PinEntryView;

/**
 * Holds the OTP screen.
 */
public abstract class OtpScreenBinding extends ViewDataBinding {

    /**
     * btn_resend: asks for a new OTP; ResendTimer counts down on it.
     */
    public final MyButton btnResend;
    /**
     * btn_verify.
     */
    public final MyButton btnVerify;
    /**
     * tv_otp_message: where the OTP was sent.
     */
    public final MyTextView tvOtpMessage;
    /**
     * pin_otp: the OTP entry.
     */
    public final PinEntryView pinOtp;

    protected OtpScreenBinding(DataBindingComponent bindingComponent, View root
            , MyButton btnResend
            , MyButton btnVerify
            , MyTextView tvOtpMessage
            , PinEntryView pinOtp
    ) {
        super(bindingComponent, root, 0);
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.tvOtpMessage = tvOtpMessage;
        this.pinOtp = pinOtp;
    }

}
