/*
 * Exposes an image, a container layout and a text view of one inflated layout as final fields.
 * They are set once by a subclass constructor that has already located them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class ImageHeaderBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final MyTextView textView;

    protected ImageHeaderBindingBase(DataBindingComponent bindingComponent, View root
            , ImageView imageView
            , LinearLayout linearLayout
            , MyTextView textView
    ) {
        // No observed fields are registered, since the count passed is 0.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

}
