/*
 * Builds the request-money binding. mapBindings fills a seven-slot array from the layout, and the
 * constructor passes six cast views to RequestMoneyBinding and keeps the root ScrollView for
 * itself, then marks the binding dirty. executeBindings sets no view values, so its only effect is
 * to clear the flag that invalidateAll raised.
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
import com.galsalix.go2pay.widgets.MyTextView;

public final class RequestMoneyBindingImpl extends RequestMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_top_text, 1);
        viewsWithIds.put(R.id.et_mob_number, 2);
        viewsWithIds.put(R.id.iv_contact, 3);
        viewsWithIds.put(R.id.et_amount, 4);
        viewsWithIds.put(R.id.et_purpose, 5);
        viewsWithIds.put(R.id.btn_req_money, 6);
    }

    private long dirtyFlags = -1L;
    /**
     * This is the view in slot 0. It is held here rather than in the base class and is only used
     * to clear its tag.
     */
    private final ScrollView rootScrollView;

    public RequestMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six IDs at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RequestMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyButton) bindings[6],
                (MyEditText) bindings[4],
                (MyAutoCompleteTextView) bindings[2],
                (MyEditText) bindings[5],
                (ImageView) bindings[3],
                (MyTextView) bindings[1]
        );
        // The root is read from slot 0 because viewsWithIds never assigns that slot. A root that
        // is not a ScrollView fails this cast.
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
