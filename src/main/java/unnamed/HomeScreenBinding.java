/*
 * Holds the home screen's four views as public final fields. A subclass constructor sets them
 * once, after mapping them from the layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the home screen: the wallet menu and shortcut lists, and the recent recharges list in its
 * container.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    public final LinearLayout historyContainer;
    public final RecyclerView historyRecycler;
    public final RecyclerView shortcutRecycler;
    public final RecyclerView walletMenuRecycler;

    protected HomeScreenBinding(DataBindingComponent bindingComponent, View root
            , LinearLayout historyContainer
            , RecyclerView historyRecycler
            , RecyclerView shortcutRecycler
            , RecyclerView walletMenuRecycler
    ) {
        // The 0 is the library's count of observed data fields. This binding watches no data, so
        // no change listeners are set up.
        super(bindingComponent, root, 0);
        this.historyContainer = historyContainer;
        this.historyRecycler = historyRecycler;
        this.shortcutRecycler = shortcutRecycler;
        this.walletMenuRecycler = walletMenuRecycler;
    }

}
