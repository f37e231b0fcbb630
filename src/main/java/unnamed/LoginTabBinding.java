package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

/**
 * Holds the login tab. Its users read the fields under these one-letter names.
 */
public abstract class LoginTabBinding extends ViewDataBinding {

    /**
     * btn_login_otp: log in by OTP.
     */
    public final MyButton d;
    /**
     * btn_login_pass: log in with the password.
     */
    public final MyButton e;
    /**
     * et_mobile: mobile number or email.
     */
    public final MyEditText f;
    /**
     * et_password.
     */
    public final MyEditText g;

    protected LoginTabBinding(DataBindingComponent bindingComponent, View root
            , MyButton d
            , MyButton e
            , MyEditText f
            , MyEditText g
    ) {
        super(bindingComponent, root, 0);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}
