/*
 * Binds a one-row layout of a root LinearLayout and a MyTextView. mapBindings fills a two-slot
 * array: slot 0 is the root, and slot 1 is the view with id tv_bank_name, which goes to the base
 * class. The overrides share a dirty flag under this object's lock: invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings sets it to 0, and hasPendingBindings tests it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class BankNameRowBinding extends BankNameRowBindingBase {

  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
              VIEW_ID_MAP.put(R.id.tv_bank_name, 1);
  }


  /**
   * All bits set at first, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public BankNameRowBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private BankNameRowBinding(DataBindingComponent bindingComponent, View root
          , Object[] bindings)
  {
    super(bindingComponent, root, (MyTextView) bindings[1]);

    this.llRoot = (LinearLayout) bindings[0];

    this.llRoot.setTag(null);

    setRootTag(root);

    // Marks the new binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {

         synchronized (this)
         {
                 this.dirtyFlags = 0;
         }
  }

  @Override
  public final void invalidateAll() {
         synchronized (this)
         {
                 // This is an assignment, not an OR, so any earlier value is replaced by 1.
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
