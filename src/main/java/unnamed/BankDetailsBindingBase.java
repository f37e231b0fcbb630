/*
 * Holds the bank-details views as public final fields, receiving them already cast from the
 * subclass's view array. The constructor passes a local field count of 0 to ViewDataBinding. Its
 * parameter order (root layout, address, IFSC, name) differs from the layout's slot order, so
 * callers must match it by position.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class BankDetailsBindingBase extends ViewDataBinding {

  public final LinearLayout llRoot;
  public final MyTextView tvBankAddr;
  public final MyTextView tvBankIfsc;
  public final MyTextView tvBankName;

  protected BankDetailsBindingBase(DataBindingComponent bindingComponent, View root
        , LinearLayout linearLayout
        , MyTextView tvBankAddr
        , MyTextView tvBankIfsc
        , MyTextView tvBankName
  ) {
     super(bindingComponent, root, 0);

     this.llRoot = linearLayout;
     this.tvBankAddr = tvBankAddr;
     this.tvBankIfsc = tvBankIfsc;
     this.tvBankName = tvBankName;

  }

}
