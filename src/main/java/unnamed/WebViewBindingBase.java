/*
 * Keeps a web screen's ProgressBar, Go2PayWebView and included toolbar binding as public final
 * fields. The constructor gives ViewDataBinding a local field count of 1 and calls
 * setContainedBinding on the toolbar binding once that field is assigned.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

import com.galsalix.go2pay.widgets.Go2PayWebView;

public abstract class WebViewBindingBase extends ViewDataBinding {

  public final ProgressBar progressBar;
  public final AbstractToolbarBinding toolbarBinding;
  public final Go2PayWebView webView;

  protected WebViewBindingBase(DataBindingComponent bindingComponent, View root
          , AbstractToolbarBinding abstractToolbarBinding
          , ProgressBar progressBar
          , Go2PayWebView webView
  ) {
     super(bindingComponent, root, 1);

     this.toolbarBinding = abstractToolbarBinding;
     setContainedBinding(this.toolbarBinding);
     this.progressBar = progressBar;
     this.webView = webView;

  }

}
