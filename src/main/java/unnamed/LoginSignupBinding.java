/*
 * Keeps direct references to the tab strip and its pager so screen code can reach both without id
 * lookups. Both are final and set once, in the constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Holds the login/sign-up screen: the tabs over their pager.
 */
public abstract class LoginSignupBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected LoginSignupBinding(DataBindingComponent bindingComponent, View root
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        // The 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
