/*
 * Declares the views of the change password screen as public final fields, filled once by the
 * subclass constructor from its mapped view array. The toolbar is a nested binding rather than a
 * view, so the constructor also registers it as contained in this one.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

public abstract class ChangePasswordBindingBase extends ViewDataBinding{
    public final MyButton changeButton;
    public final MyEditText confirmPassField;
    public final MyEditText newPassField;
    public final MyEditText oldPassField;
    public final ImageView infoIcon;
    public final AbstractToolbarBinding toolbarBinding;
    public final ProgressBar progressBar;

    protected ChangePasswordBindingBase(DataBindingComponent bindingComponent, View root, MyButton changeButton,
                                        MyEditText confirmPassField, MyEditText newPassField, MyEditText oldPassField,
                                        ImageView infoIcon, AbstractToolbarBinding toolbarBinding, ProgressBar progressBar) {
        super(bindingComponent, root, 1);
        this.changeButton = changeButton;
        this.confirmPassField = confirmPassField;
        this.newPassField = newPassField;
        this.oldPassField = oldPassField;
        this.infoIcon = infoIcon;
        this.toolbarBinding = toolbarBinding;
        // Registering the toolbar here makes this binding its container, so its rebinds are driven
        // through this one instead of on their own.
        setContainedBinding(this.toolbarBinding);
        this.progressBar = progressBar;
    }
}
