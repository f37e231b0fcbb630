package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galsalix.go2pay.widgets.EmptyRecyclerView;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Exposes empty_view and the tariff list. The 0 passed to the superclass means this binding
 * observes no fields.
 */
public abstract class TariffListBindingBase extends ViewDataBinding {

    public final MyTextView emptyView;
    public final EmptyRecyclerView rvTariff;

    protected TariffListBindingBase(DataBindingComponent bindingComponent, View root
            , MyTextView emptyView
            , EmptyRecyclerView rvTariff
    ) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.rvTariff = rvTariff;
    }

}
