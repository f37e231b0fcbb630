/*
 * Exposes the tariff layout's container and its four text views as public final fields, set once
 * by the subclass constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.widgets.MyTextView;

public abstract class TariffBindingBase extends ViewDataBinding {
    public final LinearLayout tariffContainer;
    public final MyTextView tariffBenefit;
    public final MyTextView validity;
    public final MyTextView talkTime;
    public final MyTextView tariffPrice;

    protected TariffBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout tariffContainer, MyTextView tariffBenefit, MyTextView validity, MyTextView talkTime, MyTextView tariffPrice) {
        // 0 means ViewDataBinding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.tariffContainer = tariffContainer;
        this.tariffBenefit = tariffBenefit;
        this.validity = validity;
        this.talkTime = talkTime;
        this.tariffPrice = tariffPrice;
    }
}
