/*
 * Binds the tariff layout through the data binding library. mapBindings collects the root
 * LinearLayout and the price, benefit, validity and talk-time text views, and the constructor
 * hands them to TariffBindingBase. No variables are bound, so executeBindings only clears the
 * dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class TariffBinding extends TariffBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_tariff_price, 1);
        sViewsWithIds.put(R.id.tv_tariff_benefit, 2);
        sViewsWithIds.put(R.id.tv_validity, 3);
        sViewsWithIds.put(R.id.tv_talk_time, 4);
    }

    /**
     * All bits set until executeBindings() clears them, so hasPendingBindings() starts out true.
     */
    private long mDirtyFlags = -1;

    public TariffBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TariffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (MyTextView) bindings[4], (MyTextView) bindings[2], (MyTextView) bindings[1], (MyTextView) bindings[3]);
        // tariffContainer is the root from slot 0; its tag is cleared before setRootTag stores
        // this binding on root.
        this.tariffContainer.setTag(null);
        setRootTag(root);
        // Called last, once the views and the root tag are in place.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Marks bit 0 only, then calls requestRebind() once the lock is released.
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
