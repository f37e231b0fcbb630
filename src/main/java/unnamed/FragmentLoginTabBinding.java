/*
 * Maps the login tab into five slots: the root at 0, the mobile and password fields at 1 and 2,
 * and the two login buttons at 3 and 4. It passes them to LoginTabBinding. There is nothing to
 * bind, so invalidateAll, executeBindings and hasPendingBindings only set, clear and read one
 * dirty value under this binding's lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

/**
 * Binds fragment_login_tab, rooted in a LinearLayout.
 */
public final class FragmentLoginTabBinding extends LoginTabBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_mobile, 1);
        viewsWithIds.put(R.id.et_password, 2);
        viewsWithIds.put(R.id.btn_login_pass, 3);
        viewsWithIds.put(R.id.btn_login_otp, 4);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentLoginTabBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers the root plus four ids. The largest slot number in viewsWithIds is 4, so
        // the count must stay one above it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentLoginTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons go first, btn_login_otp (slot 4) before btn_login_pass (slot 3), followed by
        // the mobile and password fields, as the base constructor orders them.
        super(bindingComponent, root,
                (MyButton) bindings[4],
                (MyButton) bindings[3],
                (MyEditText) bindings[1],
                (MyEditText) bindings[2]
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
