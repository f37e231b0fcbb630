/*
 * Binds the sign-up layout. mapBindings fills ten slots, and the constructor passes nine cast
 * views to SignUpBindingBase and keeps the root ScrollView. It then clears the root's tag, records
 * this binding on root and calls invalidateAll. As the layout binds no data, executeBindings only
 * resets dirtyFlags to show nothing is pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

public final class SignUpBinding extends SignUpBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // top_view_sign_up is mapped to slot 1 and reaches the base class as a LinearLayout,
        // passed last even though it has the lowest slot.
        viewsWithIds.put(R.id.top_view_sign_up, 1);
        viewsWithIds.put(R.id.et_full_name, 2);
        viewsWithIds.put(R.id.et_email, 3);
        viewsWithIds.put(R.id.et_mobile, 4);
        viewsWithIds.put(R.id.et_password, 5);
        viewsWithIds.put(R.id.et_poi_number, 6);
        viewsWithIds.put(R.id.layout_poi, 7);
        viewsWithIds.put(R.id.spn_poi, 8);
        viewsWithIds.put(R.id.btn_sign_up, 9);
    }

    private long dirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root and 1 to 9 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five MyEditText views go in the order 3, 2, 4, 5, 6, not slot order. Since all share
        // one type, a wrong index here still casts and would only show as the wrong field in the
        // base class.
        super(bindingComponent, root, (MyButton) bindings[9],
                (MyEditText) bindings[3],
                (MyEditText) bindings[2],
                (MyEditText) bindings[4],
                (MyEditText) bindings[5],
                (MyEditText) bindings[6],
                (FrameLayout) bindings[7],
                (Spinner) bindings[8],
                (LinearLayout) bindings[1]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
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
