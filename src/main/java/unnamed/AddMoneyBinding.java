/*
 * Gives typed access to the add-money views, which AddMoneyBindingImpl finds in the layout and
 * passes here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Holds the add-money form: the amount field, the three quick-amount texts in ll_amount_value and
 * the add button.
 */
public abstract class AddMoneyBinding extends ViewDataBinding {

    public final MyTextView btn100;
    public final MyTextView btn1000;
    public final MyTextView btn500;
    public final MyButton btnAddMoney;
    public final MyEditText etAmount;
    public final LinearLayout llAmountValue;

    /**
     * The order is btn100, btn1000, btn500, which is not by value. The three MyTextView arguments
     * can be swapped without a compile error, so callers must follow this order, as
     * AddMoneyBindingImpl does with slots 3, 5 and 4.
     */
    protected AddMoneyBinding(DataBindingComponent bindingComponent, View root
            , MyTextView btn100
            , MyTextView btn1000
            , MyTextView btn500
            , MyButton btnAddMoney
            , MyEditText etAmount
            , LinearLayout llAmountValue
    ) {
        super(bindingComponent, root, 0);
        this.btn100 = btn100;
        this.btn1000 = btn1000;
        this.btn500 = btn500;
        this.btnAddMoney = btnAddMoney;
        this.etAmount = etAmount;
        this.llAmountValue = llAmountValue;
    }

}
