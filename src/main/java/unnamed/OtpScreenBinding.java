package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;
import com.galsalix.go2pay.widgets.PinEntryView;

/**
 * Holds the OTP screen. Its users read the fields under these one-letter names.
 */
public abstract class OtpScreenBinding extends ViewDataBinding {

    /**
     * btn_resend: asks for a new OTP; ResendTimer counts down on it.
     */
    public final MyButton d;
    /**
     * btn_verify.
     */
    public final MyButton e;
    /**
     * tv_otp_message: where the OTP was sent.
     */
    public final MyTextView g;
    /**
     * pin_otp: the OTP entry.
     */
    public final PinEntryView h;

    protected OtpScreenBinding(DataBindingComponent bindingComponent, View root
            , MyButton d
            , MyButton e
            , MyTextView g
            , PinEntryView h
    ) {
        super(bindingComponent, root, 0);
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
    }

}
