/*
 * Keeps a TabLayout and a ViewPager as final fields, handed over once by a subclass that found
 * them in the inflated layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class SendMoneyBindingBase extends ViewDataBinding {

    public final TabLayout tabs;
    public final ViewPager viewPager;

    protected SendMoneyBindingBase(DataBindingComponent bindingComponent, View root
            , TabLayout tabs
            , ViewPager viewPager
    ) {
        // Zero observed fields, so no observable data is tracked.
        super(bindingComponent, root, 0);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
