package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

/**
 * Holds the login tab.
 */
public abstract class LoginTabBinding extends ViewDataBinding {

    /**
     * btn_login_otp: log in by OTP.
     */
    public final MyButton btnLoginOtp;
    /**
     * btn_login_pass: log in with the password.
     */
    public final MyButton btnLoginPass;
    /**
     * et_mobile: mobile number or email.
     */
    public final MyEditText etMobile;
    /**
     * et_password.
     */
    public final MyEditText etPassword;

    protected LoginTabBinding(DataBindingComponent bindingComponent, View root
            , MyButton btnLoginOtp
            , MyButton btnLoginPass
            , MyEditText etMobile
            , MyEditText etPassword
    ) {
        super(bindingComponent, root, 0);
        this.btnLoginOtp = btnLoginOtp;
        this.btnLoginPass = btnLoginPass;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
    }

}
