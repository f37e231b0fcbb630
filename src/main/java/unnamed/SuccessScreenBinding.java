/*
 * Binds a screen layout with ten mapped IDs, including two LinearLayout groups, ll_success and
 * ll_pending. mapBindings puts eleven views into an array, and the constructor hands ten of them
 * to SuccessScreenBindingBase and keeps the root RelativeLayout, then registers on root and calls
 * invalidateAll. No data is bound, so executeBindings only clears dirtyFlags and this class sets
 * no text or visibility itself.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;

public final class SuccessScreenBinding extends SuccessScreenBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // btn_home at 5 and btn_home1 at 9 are both MyButton and are the first two base arguments.
        // The four MyTextView slots go last in the order 7, 8, 3, 4, so a same-type mix-up here
        // would still cast.
        viewsWithIds.put(R.id.ll_success, 1);
        viewsWithIds.put(R.id.iv_pay_status, 2);
        viewsWithIds.put(R.id.tv_status, 3);
        viewsWithIds.put(R.id.tv_success_status, 4);
        viewsWithIds.put(R.id.btn_home, 5);
        viewsWithIds.put(R.id.ll_pending, 6);
        viewsWithIds.put(R.id.tv_pending, 7);
        viewsWithIds.put(R.id.tv_pending_status, 8);
        viewsWithIds.put(R.id.btn_home1, 9);
        viewsWithIds.put(R.id.iv_advertisement, 10);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public SuccessScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, and iv_advertisement, the highest, at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SuccessScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyButton) bindings[5],
                (MyButton) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[2],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[1],
                (MyTextView) bindings[7],
                (MyTextView) bindings[8],
                (MyTextView) bindings[3],
                (MyTextView) bindings[4]
        );
        // The root is cast to RelativeLayout, and the cast fails if the layout's root changes
        // type.
        this.rootLayout = (RelativeLayout) bindings[0];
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
