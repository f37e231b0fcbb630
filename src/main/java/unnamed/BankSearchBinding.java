/*
 * Binds the bank search screen: a root LinearLayout with an included toolbar layout, IFSC and
 * branch search inputs, a state Spinner, a bank-name list with an empty view, and a details panel.
 * mapBindings fills twelve slots, with the toolbar's binding in slot 1. The private constructor
 * casts each slot into the base class's parameter order. Invalidation, execution and pending
 * checks each go through both this binding's dirty flag and the contained toolbar binding, so the
 * toolbar is refreshed along with the screen.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

public final class BankSearchBinding extends BankSearchBindingBase {

  /**
   * Sized 12 to match the bindings array: root at 0, toolbar binding at 1, and ten id-mapped views
   * at 2 through 11.
   */
  private static final ViewDataBinding.IncludedLayouts
          INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
          // The toolbar layout included directly under the view in slot 0 is bound, and its
          // binding is stored in slot 1.
          INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1},
                new int[]{R.layout.toolbar});
          VIEW_ID_MAP.put(R.id.et_ifsc_code, 2);
          VIEW_ID_MAP.put(R.id.btn_search, 3);
          VIEW_ID_MAP.put(R.id.layout_bank_name, 4);
          VIEW_ID_MAP.put(R.id.empty_view, 5);
          VIEW_ID_MAP.put(R.id.rv_bank_name, 6);
          VIEW_ID_MAP.put(R.id.layout_bank_details, 7);
          VIEW_ID_MAP.put(R.id.tv_bank_detail, 8);
          VIEW_ID_MAP.put(R.id.spn_state, 9);
          VIEW_ID_MAP.put(R.id.et_search_branch, 10);
          VIEW_ID_MAP.put(R.id.btn_search_ifsc, 11);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public BankSearchBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private BankSearchBinding(DataBindingComponent bindingComponent
          ,View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 2 (id
    // et_ifsc_code) goes in fourth as etIfscCode.
    super(bindingComponent, root
            , (MyTextView) bindings[3]
            , (MyButton) bindings[11]
            , (MyTextView) bindings[5]
            , (MyEditText) bindings[2]
            , (MyEditText) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (AbstractToolbarBinding) bindings[1]
            , (EmptyRecyclerView) bindings[6]
            , (Spinner) bindings[9]
            , (MyTextView) bindings[8]);

    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    // Must come after super(), since invalidateAll() reaches toolbarBinding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Own bit 0x2 is set before the toolbar binding's invalidateAll() is called.
      this.dirtyFlags = 0x2;
    }
    this.toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }

    if (this.toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

}
