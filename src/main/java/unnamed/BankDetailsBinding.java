/*
 * Binds a LinearLayout holding three MyTextViews for bank name, IFSC and address. mapBindings
 * fills a four-slot array through VIEW_ID_MAP. The private constructor passes slots 0, 3, 2 and 1
 * to the base in its parameter order: root, address, IFSC, name. invalidateAll sets the dirty flag
 * and schedules a rebind, and executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class BankDetailsBinding extends BankDetailsBindingBase {

  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
          VIEW_ID_MAP.put(R.id.tv_bank_name, 1);
          VIEW_ID_MAP.put(R.id.tv_bank_ifsc, 2);
          VIEW_ID_MAP.put(R.id.tv_bank_addr, 3);
  }

  /**
   * The constructor's invalidateAll replaces this with 1. Either value is nonzero, so work stays
   * pending until executeBindings runs.
   */
  private long dirtyFlags = -1L;

  public BankDetailsBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private BankDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LinearLayout) bindings[0]
      ,(MyTextView) bindings[3]
      ,(MyTextView) bindings[2]
      ,(MyTextView) bindings[1]
    );

    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
         synchronized (this) {
                 this.dirtyFlags = 0;
         }
  }

  @Override
  public final void invalidateAll() {
         synchronized (this) {
                 this.dirtyFlags = 1;
         }
         requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
          synchronized(this) {
                  if (dirtyFlags != 0) {
                      return true;
                  }
          }
          return false;
  }

}
