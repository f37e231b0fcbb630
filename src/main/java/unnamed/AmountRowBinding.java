/*
 * Binds a one-row layout: a root LinearLayout holding a MyButton. The public constructor has
 * mapBindings fill a two-slot view array, and the private one passes slot 1 to the base class and
 * keeps slot 0. A dirty flag guarded by this object's lock links the overrides: invalidateAll sets
 * it and requests a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;

public final class AmountRowBinding extends AmountRowBindingBase {

  /**
   * Null because the row includes no other binding layout.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
              VIEW_ID_MAP.put(R.id.tv_amount_row, 1);
  }


  /**
   * All bits set at first, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public AmountRowBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private AmountRowBinding(DataBindingComponent bindingComponent, View root
          , Object[] bindings)
  {
    // Slot 1 is the view mapped from id tv_amount_row, cast to MyButton.
    super(bindingComponent, root, (MyButton) bindings[1]);

    this.llRoot = (LinearLayout) bindings[0];

    this.llRoot.setTag(null);

    setRootTag(root);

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
