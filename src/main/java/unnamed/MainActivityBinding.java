/*
 * Declares the main screen's views as public final fields for a binding subclass to fill: the
 * drawer layout, a content frame and container, the navigation view, and the toolbar as a nested
 * binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final LinearLayout contentContainer;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final AbstractToolbarBinding toolbarBinding;

    protected MainActivityBinding(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout,
                                  FrameLayout contentFrame, AbstractToolbarBinding toolbarBinding,
                                  LinearLayout contentContainer, NavigationView navigationView) {
        super(bindingComponent, root, 1);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.toolbarBinding = toolbarBinding;
        // The toolbar binding is registered as contained in this one right after it is stored, so
        // its rebinds are driven from this binding.
        setContainedBinding(this.toolbarBinding);
        this.contentContainer = contentContainer;
        this.navigationView = navigationView;
    }
}
