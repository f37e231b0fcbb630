/*
 * Binds a screen made of a root LinearLayout, an included toolbar layout, a Go2PayWebView and a
 * ProgressBar. mapBindings fills four slots: root 0, toolbar binding 1, web view 2 and progress
 * bar 3. The private constructor hands slots 1 to 3 to the base class and keeps slot 0. The
 * overrides pair this binding's dirty flag with the contained toolbar binding, so invalidating,
 * executing or checking this binding also covers the toolbar.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.Go2PayWebView;

public final class KycWebBinding extends KycWebBindingBase {

  private static final ViewDataBinding.IncludedLayouts
          INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
     INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1},
             new int[]{R.layout.toolbar});
     VIEW_ID_MAP.put(R.id.web_kyc, 2);
     VIEW_ID_MAP.put(R.id.progress_bar, 3);
  }

  /**
   * The constructor's invalidateAll overwrites this with 0x2. Both values are nonzero, so work
   * stays pending until executeBindings runs.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public KycWebBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private KycWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AbstractToolbarBinding) bindings[1]
            , (ProgressBar) bindings[3]
            , (Go2PayWebView) bindings[2]
    );

    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    setRootTag(root);
    // Runs after super(), since invalidateAll() reaches toolbarBinding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
         this.dirtyFlags = 0;
    }
    // Runs the toolbar binding's pending bindings after this binding's flag is cleared.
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
    synchronized (this) {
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
