/*
 * Connects the send-money layout's tab strip and pager to SendMoneyBindingBase. mapBindings
 * gathers three views, and the constructor passes the TabLayout and ViewPager up, keeps the root
 * LinearLayout privately, and calls invalidateAll to mark a rebind as pending. No data is bound,
 * so executeBindings just resets dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;

public final class SendMoneyBinding extends SendMoneyBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabs, 1);
        viewsWithIds.put(R.id.vp_send_money, 2);
    }

    private long dirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, kept only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;

    public SendMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SendMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1],
                (ViewPager) bindings[2]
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
        // Sets the flag under the lock, then requestRebind asks for executeBindings to run later.
        // Until then hasPendingBindings returns true.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
