/*
 * Binds the profile layout through the data binding library, on top of AccountScreenBinding.
 * mapBindings fills an 11-slot array with the root FrameLayout and the ten views in sViewsWithIds:
 * the user and expanded images, the name, mobile and email fields with their edit icons, and the
 * update-kyc and change-pass text views. No variables are bound, so the binding methods only
 * manage the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

public final class ProfileBinding extends AccountScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a layout id with its slot in the mapBindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_user_image, 1);
        sViewsWithIds.put(R.id.iv_edit_image, 2);
        sViewsWithIds.put(R.id.et_full_name, 3);
        sViewsWithIds.put(R.id.iv_edit_full_name, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.iv_edit_email, 7);
        sViewsWithIds.put(R.id.tv_update_kyc, 8);
        sViewsWithIds.put(R.id.tv_change_pass, 9);
        sViewsWithIds.put(R.id.expanded_image, 10);
    }

    /**
     * Every bit set at start; hasPendingBindings() stays true until executeBindings() resets the
     * flags.
     */
    private long mDirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view class declared in the layout, or building the binding
        // fails with ClassCastException.
        super(bindingComponent, root, (MyEditText) bindings[6], (MyEditText) bindings[3], (MyEditText) bindings[5], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (FrameLayout) bindings[0], (MyTextView) bindings[9], (MyTextView) bindings[8]);
        // Clears the container's tag, then setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Marks bit 0, then calls requestRebind() outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
