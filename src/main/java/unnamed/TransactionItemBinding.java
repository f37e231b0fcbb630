/*
 * Keeps one history row's views in final public fields, set by TransactionItemBindingImpl from its
 * bindings array. container is that array's slot 0, the row root, and the Impl clears its tag, so
 * container must not be null.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds a recharge history row: its root layout as container, the type icon and the number
 * (tv_mobile), amount, date and status texts.
 */
public abstract class TransactionItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView ivType;
    public final MyTextView tvAmount;
    public final MyTextView tvDate;
    /**
     * Filled from tv_mobile (slot 2), although it comes after tvAmount and tvDate in this order.
     */
    public final MyTextView tvNumber;
    public final MyTextView tvStatus;

    protected TransactionItemBinding(DataBindingComponent bindingComponent, View root
            , LinearLayout container
            , ImageView ivType
            , MyTextView tvAmount
            , MyTextView tvDate
            , MyTextView tvNumber
            , MyTextView tvStatus
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivType = ivType;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvNumber = tvNumber;
        this.tvStatus = tvStatus;
    }

}
