/*
 * Exposes a transaction detail screen's views as public final fields: the transaction-type
 * ImageView, a details LinearLayout, three MyTextViews and the included toolbar binding. The
 * constructor passes a local field count of 1 to ViewDataBinding and registers the toolbar binding
 * as contained once it is assigned. PassbookDetailBinding in this package supplies the values from
 * its bindings array, in this constructor's parameter order.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class TransactionDetailBindingBase extends ViewDataBinding {

  public final ImageView ivTransactionType;
  public final LinearLayout llDetailsView;
  public final AbstractToolbarBinding toolbarBinding;
  public final MyTextView tvAmount;
  public final MyTextView tvTxnDetail;
  public final MyTextView tvUserDetails;

  protected TransactionDetailBindingBase(DataBindingComponent bindingComponent, View root
          , ImageView ivTransactionType
          , AbstractToolbarBinding abstractToolbarBinding
          , LinearLayout llDetailsView
          , MyTextView tvAmount
          , MyTextView tvTxnDetail
          , MyTextView tvUserDetails
  ) {
     super(bindingComponent, root, 1);

     this.ivTransactionType = ivTransactionType;
     this.toolbarBinding= abstractToolbarBinding;
     setContainedBinding(this.toolbarBinding);

     this.llDetailsView = llDetailsView;
     this.tvAmount = tvAmount;
     this.tvTxnDetail = tvTxnDetail;
     this.tvUserDetails = tvUserDetails;

  }

}
