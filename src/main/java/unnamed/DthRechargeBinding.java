/*
 * Binds the layout whose views DthRechargeBindingBase exposes. mapBindings collects five views
 * into an array by the slots in viewsWithIds, and the constructor casts them, hands them to the
 * base class, tags the root and schedules a first rebind. Nothing is bound from data, so
 * executeBindings only clears dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyEditText;

public final class DthRechargeBinding extends DthRechargeBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_dth_operator, 1);
        viewsWithIds.put(R.id.spn_dth_operator, 2);
        viewsWithIds.put(R.id.et_dth_number, 3);
        viewsWithIds.put(R.id.et_dth_amount, 4);
    }

    private long dirtyFlags = -1L;

    public DthRechargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DthRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyEditText) bindings[4],
                (MyAutoCompleteTextView) bindings[3],
                (FrameLayout) bindings[1],
                (Spinner) bindings[2],
                (LinearLayout) bindings[0]
        );
        // rootLayout is the base-class field filled from bindings[0]. This clears the plain tag on
        // that view, and setRootTag then attaches this binding to root so it can be looked up from
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the executeBindings it schedules sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
