/*
 * Abstract base that stores the row's MyTextView in the public final field tvWallet and passes a
 * local field count of 0 to ViewDataBinding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class WalletRowBindingBase extends ViewDataBinding {

  public final MyTextView tvWallet;

  protected WalletRowBindingBase(DataBindingComponent bindingComponent, View root
          , MyTextView myTextView
  ) {
     super(bindingComponent, root, 0);

     this.tvWallet = myTextView;

  }

}
