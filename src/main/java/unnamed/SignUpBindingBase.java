/*
 * Keeps the sign-up form's views in final public fields, set once by the protected constructor.
 * Screen code uses them to read the entered values and the chosen proof-of-identity type without
 * id lookups.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

/**
 * Holds the sign-up form: name (et_full_name), email, mobile, password, the proof-of-identity type
 * spinner (spn_poi) and number, and the button.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {

    public final MyButton btnSignUp;
    public final MyEditText etEmail;
    /**
     * Per the class note, this field is bound to et_full_name, not to an id named after the field.
     */
    public final MyEditText etName;
    public final MyEditText etMobile;
    public final MyEditText etPassword;
    public final MyEditText etPoiNumber;
    public final FrameLayout layoutPoi;
    public final Spinner spPoiType;
    public final LinearLayout topViewSignUp;

    /**
     * Five MyEditText parameters share a type, so passing them out of this order still compiles.
     * It would, for example, wire the password box to etEmail.
     */
    protected SignUpBindingBase(DataBindingComponent bindingComponent, View root
            , MyButton btnSignUp
            , MyEditText etEmail
            , MyEditText etName
            , MyEditText etMobile
            , MyEditText etPassword
            , MyEditText etPoiNumber
            , FrameLayout layoutPoi
            , Spinner spPoiType
            , LinearLayout topViewSignUp
    ) {
        // The 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.btnSignUp = btnSignUp;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.etPoiNumber = etPoiNumber;
        this.layoutPoi = layoutPoi;
        this.spPoiType = spPoiType;
        this.topViewSignUp = topViewSignUp;
    }

}
