/*
 * Binds a request-money form layout to RequestMoneyFormBindingBase. A six-slot array from
 * mapBindings supplies five cast views to the base constructor and the root ScrollView to a
 * private field. The constructor then clears the root's tag, registers the binding on root and
 * calls invalidateAll, leaving executeBindings to reset dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyAutoCompleteTextView;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyEditText;

/**
 * This is the same form as RequestMoneyBindingImpl without tv_top_text, so every slot is one lower:
 * et_mob_number is 1 here and 2 there.
 */
public final class RequestMoneyFormBinding extends RequestMoneyFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the constructor reads back, so changing one means
        // changing the matching bindings[...] cast below.
        viewsWithIds.put(R.id.et_mob_number, 1);
        viewsWithIds.put(R.id.iv_contact, 2);
        viewsWithIds.put(R.id.et_amount, 3);
        viewsWithIds.put(R.id.et_purpose, 4);
        viewsWithIds.put(R.id.btn_req_money, 5);
    }

    private long dirtyFlags = -1L;
    private final ScrollView rootScrollView;

    public RequestMoneyFormBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5 for btn_req_money.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private RequestMoneyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The number field in slot 1 is a different class from the MyEditText slots, so moving it
        // fails the cast at construction. Swapping slots 3 and 4, et_amount and et_purpose, which
        // are both MyEditText, would still cast.
        super(bindingComponent, root, (MyButton) bindings[5],
                (MyEditText) bindings[3],
                (MyAutoCompleteTextView) bindings[1],
                (MyEditText) bindings[4],
                (ImageView) bindings[2]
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

    /**
     * The lock pairs with the writes in executeBindings and invalidateAll, so this read sees the
     * latest flag from any thread.
     */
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
