/*
 * Binds the change password layout: the constructor collects its views into an eight slot array,
 * hands them to the base class fields, and marks everything dirty so a rebind is scheduled. A
 * single long of dirty flags tracks pending work under the object's lock; executeBindings clears
 * it and then runs the included toolbar binding, and hasPendingBindings reports work in either
 * this binding or the toolbar's.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

public final class ChangePasswordBinding extends ChangePasswordBindingBase {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sIdViews;
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        // The root, slot 0, includes the toolbar layout tagged "toolbar", whose binding goes to
        // slot 1; slots 2 to 7 are the views found by id below.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sIdViews = new SparseIntArray();
        sIdViews.put(R.id.et_old_pass, 2);
        sIdViews.put(R.id.et_new_pass, 3);
        sIdViews.put(R.id.progressBar, 4);
        sIdViews.put(R.id.iv_info, 5);
        sIdViews.put(R.id.et_confirm_pass, 6);
        sIdViews.put(R.id.btn_change, 7);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sIdViews));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (MyButton) objects[7], (MyEditText) objects[6],
                (MyEditText) objects[3], (MyEditText) objects[2], (ImageView) objects[5],
                (AbstractToolbarBinding) objects[1], (ProgressBar) objects[4]);
        mRootLayout = (LinearLayout) objects[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit this class sets; any nonzero value makes hasPendingBindings
            // true until executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
