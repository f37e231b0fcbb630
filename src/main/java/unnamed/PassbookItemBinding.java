/*
 * Holds final, public references to the views of one passbook row, so code can fill them without
 * id lookups. A subclass supplies the views through the protected constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds a passbook row: its root layout as container, the type icon, the amount, the date
 * (tv_time), the description (tv_txn_detail) and the transaction id (tv_user_details).
 */
public abstract class PassbookItemBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final LinearLayout llTransDetails;
    /**
     * Per the class note, this is the row's root layout, kept apart from llTransDetails.
     */
    public final LinearLayout container;
    public final MyTextView tvAmount;
    public final MyTextView tvDate;
    public final MyTextView tvDescription;
    public final MyTextView tvTxnId;

    /**
     * The four MyTextView parameters share a type, so passing them in the wrong order still
     * compiles and puts text in the wrong view.
     */
    protected PassbookItemBinding(DataBindingComponent bindingComponent, View root
            , ImageView ivIcon
            , LinearLayout llTransDetails
            , LinearLayout container
            , MyTextView tvAmount
            , MyTextView tvDate
            , MyTextView tvDescription
            , MyTextView tvTxnId
    ) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.llTransDetails = llTransDetails;
        this.container = container;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTxnId = tvTxnId;
    }

}
