/*
 * Gives typed access to the views of the account screen. A subclass looks the views up in the
 * layout and passes each one to the constructor, which stores it in a public final field for the
 * screen's code to use.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the account screen: the user image and its enlarged copy, the name, mobile and email fields
 * with their edit icons, the KYC and change-password links, and the root FrameLayout as container.
 */
public abstract class AccountScreenBinding extends ViewDataBinding {

    public final MyEditText etEmail;
    public final MyEditText etFullName;
    public final MyEditText etMobile;
    public final ImageView ivExpandedImage;
    public final ImageView ivEditEmail;
    public final ImageView ivEditFullName;
    public final ImageView ivEditImage;
    public final ImageView ivUserImage;
    public final FrameLayout container;
    public final MyTextView tvChangePass;
    public final MyTextView tvUpdateKyc;

    /**
     * Arguments are assigned by position. Five of them are ImageView and three are MyEditText, so
     * a subclass that passes two of the same type in the wrong order still compiles but wires the
     * wrong view.
     */
    protected AccountScreenBinding(DataBindingComponent bindingComponent, View root
            , MyEditText etEmail
            , MyEditText etFullName
            , MyEditText etMobile
            , ImageView ivExpandedImage
            , ImageView ivEditEmail
            , ImageView ivEditFullName
            , ImageView ivEditImage
            , ImageView ivUserImage
            , FrameLayout container
            , MyTextView tvChangePass
            , MyTextView tvUpdateKyc
    ) {
        // No observable fields are tracked (count 0), so this binding holds views only and has no
        // variables.
        super(bindingComponent, root, 0);
        this.etEmail = etEmail;
        this.etFullName = etFullName;
        this.etMobile = etMobile;
        this.ivExpandedImage = ivExpandedImage;
        this.ivEditEmail = ivEditEmail;
        this.ivEditFullName = ivEditFullName;
        this.ivEditImage = ivEditImage;
        this.ivUserImage = ivUserImage;
        this.container = container;
        this.tvChangePass = tvChangePass;
        this.tvUpdateKyc = tvUpdateKyc;
    }

}
