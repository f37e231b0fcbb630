/*
 * Maps the OTP screen into five slots: the root, the message text at 1, the pin entry at 2, and
 * the verify and resend buttons at 3 and 4. It hands them to OtpScreenBinding. There is nothing to
 * bind, so the refresh methods only set, clear and read one dirty value under this binding's lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyButton;
import com.galsalix.go2pay.widgets.MyTextView;
import com.galsalix.go2pay.widgets.PinEntryView;

/**
 * Binds fragment_otp_screen, rooted in a LinearLayout.
 */
public final class FragmentOtpScreenBinding extends OtpScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_otp_message, 1);
        viewsWithIds.put(R.id.pin_otp, 2);
        viewsWithIds.put(R.id.btn_verify, 3);
        viewsWithIds.put(R.id.btn_resend, 4);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentOtpScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentOtpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the resend button (slot 4) first, then verify (slot 3), the message (slot
        // 1) and the pin entry (slot 2).
        super(bindingComponent, root,
                (MyButton) bindings[4],
                (MyButton) bindings[3],
                (MyTextView) bindings[1],
                (PinEntryView) bindings[2]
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
            // Any nonzero value, including the initial all-bits value, counts as pending.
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
