/*
 * Maps the failure screen's inflated views into seven slots: the root at 0 and six views found by
 * id at 1 to 6. It passes them to the base constructor. No layout is included, so includes stays
 * null. With nothing to bind, refreshing tracks one dirty value: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

/**
 * Binds fragment_fail_screen, rooted in a LinearLayout.
 */
public final class FragmentFailScreenBinding extends FailScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_txn_id, 1);
        viewsWithIds.put(R.id.tv_recharge_number, 2);
        viewsWithIds.put(R.id.tv_amount, 3);
        viewsWithIds.put(R.id.tv_operator, 4);
        viewsWithIds.put(R.id.btn_retry, 5);
        viewsWithIds.put(R.id.iv_advertisement, 6);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentFailScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FragmentFailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in its own order, not slot order. The image at slot 6 goes
        // first and the transaction id at slot 1 goes last. Swapping two indices of the same view
        // type would pass the cast but cross the views.
        super(bindingComponent, root,
                (ImageView) bindings[6],
                (MyTextView) bindings[3],
                (MyTextView) bindings[4],
                (MyTextView) bindings[2],
                (MyButton) bindings[5],
                (MyTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
