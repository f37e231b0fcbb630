/*
 * Abstract base that stores the row's MyTextView as the public final field tvBankName and passes a
 * local field count of 0.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class BankNameRowBindingBase extends ViewDataBinding {

  public final MyTextView tvBankName;

  protected BankNameRowBindingBase(DataBindingComponent bindingComponent, View root
          , MyTextView myTextView
  ) {
     super(bindingComponent, root, 0);

     this.tvBankName = myTextView;

  }

}
