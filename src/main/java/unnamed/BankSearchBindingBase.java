/*
 * Exposes the bank search screen's views and its included toolbar binding as public final fields.
 * The constructor passes a local field count of 1 to ViewDataBinding. It registers the toolbar
 * binding with setContainedBinding, which links that binding to this one as its container.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

public abstract class BankSearchBindingBase extends ViewDataBinding {

  public final LinearLayout layoutBankName;
  public final EmptyRecyclerView rvBankName;
  public final MyTextView emptyView;
  public final MyEditText etSearchBranch;
  public final LinearLayout layoutBankDetails;
  /**
   * Receives the view the subclass maps from id btn_search, cast as a MyTextView.
   */
  public final MyTextView tvSearch;
  public final MyTextView tvBankDetail;
  public final MyButton btnSearchIfsc;
  public final MyEditText etIfscCode;
  public final Spinner spnState;
  /**
   * Holds the binding that mapBindings created for the included toolbar layout. Subclasses call
   * through it when invalidating, executing and checking pending work.
   */
  public final AbstractToolbarBinding toolbarBinding;

  protected BankSearchBindingBase(DataBindingComponent bindingComponent, View root
          , MyTextView tvSearch
          , MyButton btnSearchIfsc
          , MyTextView emptyView
          , MyEditText etIfscCode
          , MyEditText etSearchBranch
          , LinearLayout layoutBankDetails
          , LinearLayout layoutBankName
          , AbstractToolbarBinding abstractToolbarBinding
          , EmptyRecyclerView rvBankName
          , Spinner spnState
          , MyTextView tvBankDetail
  ) {
     super(bindingComponent, root, 1);


       this.tvSearch = tvSearch;
       this.btnSearchIfsc = btnSearchIfsc;
       this.emptyView = emptyView;
       this.etIfscCode = etIfscCode;
       this.etSearchBranch = etSearchBranch;
       this.layoutBankDetails = layoutBankDetails;
       this.layoutBankName = layoutBankName;
       this.toolbarBinding = abstractToolbarBinding;
       // Comes right after the field is assigned, since it reads that field.
       setContainedBinding(this.toolbarBinding);
       this.rvBankName = rvBankName;
       this.spnState = spnState;
       this.tvBankDetail = tvBankDetail;

  }

}
