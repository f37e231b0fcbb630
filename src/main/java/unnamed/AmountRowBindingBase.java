/*
 * Abstract base that keeps the row's MyButton in a public final field and passes a local field
 * count of 0 to ViewDataBinding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.MyButton;

public abstract class AmountRowBindingBase extends ViewDataBinding {

  public final MyButton tvAmountRow;

  protected AmountRowBindingBase(DataBindingComponent bindingComponent, View root
          , MyButton myButton
  ) {
     super(bindingComponent, root, 0);

     this.tvAmountRow = myButton;

  }

}
