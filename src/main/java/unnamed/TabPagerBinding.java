/*
 * Binds a tabbed screen of a root LinearLayout, an included toolbar layout, a TabLayout and a
 * ViewPager. mapBindings fills four slots: root 0, toolbar binding 1, tabs 2 and pager 3. The
 * private constructor passes slots 1, 3 and 2 to the base in its parameter order. Each override
 * handles this binding's dirty flag and then the contained toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

public final class TabPagerBinding extends TabPagerBindingBase {

  private static final ViewDataBinding.IncludedLayouts
          INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
     INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1},
             new int[]{R.layout.toolbar});
     VIEW_ID_MAP.put(R.id.tabs, 2);
     VIEW_ID_MAP.put(R.id.pager, 3);
  }

  /**
   * invalidateAll in the constructor overwrites this with 0x2. Both values are nonzero, so
   * hasPendingBindings stays true until executeBindings.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AbstractToolbarBinding) bindings[1]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[2]);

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
    executeBindingsOn(this.toolbarBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
         // Own bit 0x2 is set before the toolbar binding's invalidateAll() is called.
         this.dirtyFlags = 0x2;
    }
    // Passes invalidation on to the toolbar so the included layout is rebound too.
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
          // Own flag is zero here, so pending work in the toolbar alone still makes this binding
          // report true.
          if (this.toolbarBinding.hasPendingBindings()) {
              return true;
          }
          return false;
  }

}
