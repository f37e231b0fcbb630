package unnamed;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

public final class TabPagerBinding extends TabPagerBindingBase {

  /**
   * Four slots: 0 is the root, 1 the toolbar binding, 2 the tabs and 3 the pager.
   */
  private static final ViewDataBinding.IncludedLayouts
          INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
     INCLUDED_LAYOUTS.setIncludes(0, new String[]{"toolbar"}, new int[]{1},
             new int[]{R.layout.toolbar});
     VIEW_ID_MAP.put(R.id.tabs, 2);
     VIEW_ID_MAP.put(R.id.pager, 3);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout llRoot;

  public TabPagerBinding(x bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }

  private TabPagerBinding(x bindingComponent, View root, Object[] bindings) {
    // The pager argument comes before the tabs, the reverse of their slot order. Both casts differ
    // in type, so a swap fails at runtime.
    super(bindingComponent, root, (AbstractToolbarBinding) bindings[1]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[2]);

    this.llRoot = (LinearLayout) bindings[0];
    // Clears the tag that located the root during mapping.
    this.llRoot.setTag(null);
    a(root);
    // Runs after super(), since c() reaches toolbarBinding.
    c();
  }

  @Override
  public final void b() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
    a(this.toolbarBinding);
  }

  @Override
  public final void c() {
    synchronized (this) {
         // Own bit 0x2 is set before the toolbar binding's c() is called.
         this.dirtyFlags = 0x2;
    }
    this.toolbarBinding.c();
    e();
  }

  @Override
  public final boolean d() {
          // The lock covers only dirtyFlags. The toolbar binding is asked afterwards.
          synchronized(this) {
                  if (dirtyFlags != 0) {
                      return true;
                  }
          }
          if (this.toolbarBinding.d()) {
              return true;
          }
          return false;
  }

}
