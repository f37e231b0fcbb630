/*
 * Binds the add-money layout, rooted in a ScrollView, through the Android data binding library.
 * mapBindings collects the six views listed in sViewsWithIds plus the root, and the constructor
 * hands them to the base class. No variables are bound, so executeBindings only clears the dirty
 * flags that invalidateAll and hasPendingBindings use.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;
import com.galsalix.go2pay.widgets.MyTextView;

public final class AddMoneyBindingImpl extends AddMoneyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_amount, 1);
        sViewsWithIds.put(R.id.ll_amount_value, 2);
        sViewsWithIds.put(R.id.btn100, 3);
        sViewsWithIds.put(R.id.btn500, 4);
        sViewsWithIds.put(R.id.btn1000, 5);
        sViewsWithIds.put(R.id.btn_add_money, 6);
    }

    private final ScrollView root;
    private long mDirtyFlags = -1;

    public AddMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root at index 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyTextView) bindings[3], (MyTextView) bindings[5], (MyTextView) bindings[4], (MyButton) bindings[6], (MyEditText) bindings[1], (LinearLayout) bindings[2]);
        this.root = (ScrollView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written into the views; clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets only bit 0, then calls requestRebind() outside the lock.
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
