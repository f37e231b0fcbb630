/*
 * Gives typed access to the data-card recharge form. A subclass finds each view in the layout and
 * passes it to the constructor, which stores it in a public final field. The radio group picks the
 * plan type, the two spinners sit inside their FrameLayouts, and the screen's code reads the
 * number and amount fields directly.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyRadioButton;

/**
 * Holds the data-card recharge form: prepaid/postpaid choice, number, operator and circle spinners,
 * amount, and its root LinearLayout.
 */
public abstract class DataCardRechargeFormBinding extends ViewDataBinding {

    public final MyEditText etAmount;
    public final MyAutoCompleteTextView etNumber;
    public final FrameLayout layoutDataCircle;
    public final FrameLayout layoutDataOperator;
    public final MyRadioButton rbPostpaid;
    public final MyRadioButton rbPrepaid;
    public final RadioGroup radioGroup;
    public final Spinner spnCircle;
    public final Spinner spnOperator;
    /**
     * The form's LinearLayout, kept as its own field apart from the root view that is passed to
     * the superclass.
     */
    public final LinearLayout rootLayout;

    /**
     * Arguments come in pairs of the same type: two FrameLayouts, two radio buttons and two
     * spinners. In each pair circle comes before operator, and postpaid before prepaid. A swap
     * within a pair compiles but wires the wrong view.
     */
    protected DataCardRechargeFormBinding(DataBindingComponent bindingComponent, View root
            , MyEditText etAmount
            , MyAutoCompleteTextView etNumber
            , FrameLayout layoutDataCircle
            , FrameLayout layoutDataOperator
            , MyRadioButton rbPostpaid
            , MyRadioButton rbPrepaid
            , RadioGroup radioGroup
            , Spinner spnCircle
            , Spinner spnOperator
            , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, 0);
        this.etAmount = etAmount;
        this.etNumber = etNumber;
        this.layoutDataCircle = layoutDataCircle;
        this.layoutDataOperator = layoutDataOperator;
        this.rbPostpaid = rbPostpaid;
        this.rbPrepaid = rbPrepaid;
        this.radioGroup = radioGroup;
        this.spnCircle = spnCircle;
        this.spnOperator = spnOperator;
        this.rootLayout = rootLayout;
    }

}
