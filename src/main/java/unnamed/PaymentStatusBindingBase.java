/*
 * Holds the four views of the payment status layout as public final fields, so callers reach them
 * without findViewById.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

public abstract class PaymentStatusBindingBase extends ViewDataBinding {
    public final MyButton btnHome;
    public final ImageView statusIcon;
    public final TableLayout tableView;
    public final MyTextView statusText;

    protected PaymentStatusBindingBase(DataBindingComponent bindingComponent, View root, MyButton btnHome, ImageView statusIcon, TableLayout tableView, MyTextView statusText) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.btnHome = btnHome;
        this.statusIcon = statusIcon;
        this.tableView = tableView;
        this.statusText = statusText;
    }
}
