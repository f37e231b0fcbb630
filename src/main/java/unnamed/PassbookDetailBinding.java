/*
 * Binds a transaction detail screen: a root LinearLayout with an included toolbar layout, a
 * details LinearLayout, three MyTextViews (amount, detail and user) and an ImageView for the
 * transaction type. It extends TransactionDetailBindingBase and fills it from a seven-slot array
 * built by mapBindings. This binding's dirty flag and the contained toolbar binding are
 * invalidated, executed and checked together.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class PassbookDetailBinding extends TransactionDetailBindingBase {

  /**
   * Seven slots: root at 0, toolbar binding at 1, and the five id-mapped views at 2 to 6.
   */
  private static final ViewDataBinding.IncludedLayouts
          INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
     INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1},
             new int[]{R.layout.toolbar});
     VIEW_ID_MAP.put(R.id.ll_details_view, 2);
     VIEW_ID_MAP.put(R.id.tv_amount, 3);
     VIEW_ID_MAP.put(R.id.tv_txn_detail, 4);
     VIEW_ID_MAP.put(R.id.iv_transaction_type, 5);
     VIEW_ID_MAP.put(R.id.tv_user_details, 6);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public PassbookDetailBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private PassbookDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order. For example, slot 5 (id iv_transaction_type) goes
    // first as the ImageView.
    super(bindingComponent, root
            , (ImageView) bindings[5]
            , (AbstractToolbarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (MyTextView) bindings[3], (MyTextView) bindings[4]
            , (MyTextView) bindings[6]);

    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    // invalidateAll() calls into toolbarBinding, so it has to run after super() has set that field.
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
          // Runs after the synchronized block ends, so this binding's lock is not held during the
          // toolbar's check.
          if (this.toolbarBinding.hasPendingBindings()) {
              return true;
          }
          return false;
  }

}
