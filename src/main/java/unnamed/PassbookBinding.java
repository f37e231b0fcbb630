/*
 * Stores the passbook list and its empty-state text, once, so screen code can reach them without
 * id lookups.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the passbook screen.
 */
public abstract class PassbookBinding extends ViewDataBinding {

    /**
     * empty_view: shown while the list is empty.
     */
    public final MyTextView emptyView;
    /**
     * rv_passbook: the passbook entries.
     */
    public final EmptyRecyclerView rvPassbook;

    /**
     * A subclass passes the views found in the inflated layout. Neither is checked for null here.
     */
    protected PassbookBinding(DataBindingComponent bindingComponent, View root
            , MyTextView emptyView
            , EmptyRecyclerView rvPassbook
    ) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.rvPassbook = rvPassbook;
    }

}
