package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the passbook screen. Its users read the fields under these one-letter names.
 */
public abstract class PassbookBinding extends ViewDataBinding {

    /**
     * empty_view: shown while the list is empty.
     */
    public final MyTextView d;
    /**
     * rv_passbook: the passbook entries.
     */
    public final EmptyRecyclerView e;

    protected PassbookBinding(DataBindingComponent bindingComponent, View root
            , MyTextView d
            , EmptyRecyclerView e
    ) {
        super(bindingComponent, root, 0);
        this.d = d;
        this.e = e;
    }

}
