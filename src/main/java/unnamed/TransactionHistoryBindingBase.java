/*
 * Exposes a transaction list's empty-state text, its EmptyRecyclerView and the root LinearLayout
 * as public final fields. Each is set once in the constructor from views a subclass has located.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyTextView;

public abstract class TransactionHistoryBindingBase extends ViewDataBinding {

    public final MyTextView emptyView;
    public final EmptyRecyclerView rvTnxHistory;
    public final LinearLayout rootLayout;

    protected TransactionHistoryBindingBase(DataBindingComponent bindingComponent, View root
            , MyTextView emptyView
            , EmptyRecyclerView rvTnxHistory
            , LinearLayout rootLayout
    ) {
        // Registers no observable fields, as the count passed is 0.
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.rvTnxHistory = rvTnxHistory;
        this.rootLayout = rootLayout;
    }

}
