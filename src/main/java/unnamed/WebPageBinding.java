/*
 * Binds a layout holding a WebView and a bottom text view to WebPageBindingBase. mapBindings fills
 * three slots, and the constructor passes slots 2 and 1 up, keeps the root LinearLayout, then
 * registers on root and schedules a rebind. No data is bound, so executeBindings only clears
 * dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

public final class WebPageBinding extends WebPageBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // web_container is slot 1 and is cast to WebView, so the view with this ID must be a
        // WebView or construction fails.
        viewsWithIds.put(R.id.web_container, 1);
        viewsWithIds.put(R.id.tv_bottom_text, 2);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MyTextView) bindings[2],
                (WebView) bindings[1]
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
        // Checked under the same lock as the writes. It returns true from construction until
        // executeBindings first runs, and again after each invalidateAll.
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
