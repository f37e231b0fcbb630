/*
 * Holds the toolbar, its title text and its wallet text as public final fields, set once by a
 * concrete binding's constructor, so screens can reach those views directly.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final MyTextView toolbarTitle;
    public final MyTextView toolbarWallet;

    protected AbstractToolbarBinding(DataBindingComponent bindingComponent, View root,
                                     Toolbar toolbarIn, MyTextView toolbarTitleIn, MyTextView toolbarWalletIn) {
        // The zero tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.toolbar = toolbarIn;
        this.toolbarTitle = toolbarTitleIn;
        this.toolbarWallet = toolbarWalletIn;
    }
}
