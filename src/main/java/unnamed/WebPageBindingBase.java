/*
 * Keeps a page's bottom text view and its WebView as final fields, set once by a subclass from the
 * mapped layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class WebPageBindingBase extends ViewDataBinding {

    public final MyTextView tvBottomText;
    public final WebView webView;

    protected WebPageBindingBase(DataBindingComponent bindingComponent, View root
            , MyTextView tvBottomText
            , WebView webView
    ) {
        // Zero observed fields are registered with ViewDataBinding.
        super(bindingComponent, root, 0);
        this.tvBottomText = tvBottomText;
        this.webView = webView;
    }

}
