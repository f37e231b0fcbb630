/*
 * Holds the tab screen's ViewPager, TabLayout and included toolbar binding as public final fields.
 * It passes a local field count of 1 to ViewDataBinding and registers the toolbar binding as
 * contained, which needs the field assigned first.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class TabPagerBindingBase extends ViewDataBinding {

  public final ViewPager pager;
  public final TabLayout tabs;
  public final AbstractToolbarBinding toolbarBinding;

  protected TabPagerBindingBase(DataBindingComponent bindingComponent, View root
          , AbstractToolbarBinding abstractToolbarBinding
          , ViewPager viewPager
          , TabLayout tabLayout
  ) {
     super(bindingComponent, root, 1);

    this.toolbarBinding = abstractToolbarBinding;
    setContainedBinding(this.toolbarBinding);
    this.pager = viewPager;
    this.tabs = tabLayout;
  }

}
