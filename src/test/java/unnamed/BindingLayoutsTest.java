/*
 * Exercises the app's data-binding classes through DataBindingUtil and ViewDataBinding. It first
 * checks that DataBinderMapperImpl knows exactly as many R.layout entries as the LAYOUTS table
 * lists. It then inflates each listed layout twice, once through DataBindingUtil.inflate and once
 * plainly followed by bind, and checks the binding class, that the root stays unattached and that
 * every public view and included-binding field is non-null. Last, it binds activity_main as an
 * activity's content and checks that every binding's pending rebind runs when the main looper is
 * idled, including after the toolbar's included binding is invalidated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galsalix.go2pay.DataBinderMapperImpl;
import com.galsalix.go2pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    /** Every layout that DataBinderMapperImpl knows, with the binding class it must give. */
    private static final Object[][] LAYOUTS = {
            {"activity_change_password", ChangePasswordBinding.class},
            {"activity_main", DrawerNavBinding.class},
            {"activity_passbook_detail", PassbookDetailBinding.class},
            {"activity_search_ifsc", BankSearchBinding.class},
            {"activity_tariff_plans", TabPagerBinding.class},
            {"activity_web_kyc", KycWebBinding.class},
            {"activity_web_oxy_money", WebViewBinding.class},
            {"adapter_amount_history", AmountRowBinding.class},
            {"adapter_bank_list", BankNameRowBinding.class},
            {"adapter_ifsc", BankDetailsBinding.class},
            {"adapter_my_wallet", WalletRowBinding.class},
            {"adapter_passbook", TransactionDetailBinding.class},
            {"adapter_tariff_plans", TariffBinding.class},
            {"adapter_transaction_history", TransactionItemBindingImpl.class},
            {"dialog_success", PaymentStatusBinding.class},
            {"fragment_account_screen", ProfileBinding.class},
            {"fragment_add_money", AddMoneyBindingImpl.class},
            {"fragment_data_card_recharge", FragmentDataCardRechargeBindingImpl.class},
            {"fragment_dth_recharge", FragmentDthRechargeBindingImpl.class},
            {"fragment_fail_screen", FragmentFailScreenBinding.class},
            {"fragment_home_screen", FragmentHomeScreenBinding.class},
            {"fragment_login_tab", FragmentLoginTabBinding.class},
            {"fragment_ls", FragmentLsBinding.class},
            {"fragment_mobile_recharge", FragmentMobileRechargeBindingImpl.class},
            {"fragment_otp_screen", FragmentOtpScreenBinding.class},
            {"fragment_passbook", FragmentPassbookBinding.class},
            {"fragment_request_money", RequestMoneyBindingImpl.class},
            {"fragment_send_money", SendMoneyBinding.class},
            {"fragment_send_money_bank", TransferBinding.class},
            {"fragment_send_money_wallet", RequestMoneyFormBinding.class},
            {"fragment_sign_up_tab", SignUpBinding.class},
            {"fragment_static_screen", WebPageBinding.class},
            {"fragment_success_screen", SuccessScreenBinding.class},
            {"fragment_tariff_plan", TariffListBinding.class},
            {"fragment_transaction_history", TransactionHistoryBinding.class},
            {"layout_data_card", DataRechargeBinding.class},
            {"layout_dth", DthRechargeBinding.class},
            {"layout_mobile", MobileRechargeBinding.class},
            {"nav_header_main", NavHeaderBinding.class},
            {"toolbar", ToolbarLayoutBinding.class},
    };

    @Test
    public void everyMappedLayoutBindsItsClassWithEveryViewSetAndRunsItsBindings() throws Exception {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        int known = 0;
        for (Field layout : R.layout.class.getFields()) {
            // A layout counts as known when the mapper gives a non-zero id for its root tag
            // "layout/<name>_0". Each listed name is checked below to be known, so equal counts
            // mean no mapped layout is missing from the table.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != 0) {
                known++;
            }
        }
        assertEquals(LAYOUTS.length, known);

        // Created first: the activity's lifecycle runs the main looper, which would run the rebinds.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        // The inflater's context is the application wrapped in AppTheme, so theme attributes used
        // by the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent only supplies layout parameters, and nothing is ever attached to it, so the
        // same FrameLayout serves every layout.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<ViewDataBinding> bindings = new ArrayList<ViewDataBinding>();
        for (Object[] entry : LAYOUTS) {
            String name = (String) entry[0];
            // The id is read from R.layout by reflection, which throws NoSuchFieldException if a
            // listed name has no layout.
            int layoutId = R.layout.class.getField(name).getInt(null);
            assertEquals(name, layoutId, mapper.getLayoutId("layout/" + name + "_0"));

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent);
            assertEquals(name, entry[1], binding.getClass());
            assertNull(name, binding.getRoot().getParent());
            // Binding a root that already carries a binding must return that same object, so this
            // checks that the binding stored itself on its root.
            assertSame(name, binding, DataBindingUtil.bind(binding.getRoot()));
            assertViewsSet(name, binding);
            bindings.add(binding);

            // Rows are inflated plainly and bound by their root tag, as the adapters do.
            ViewDataBinding byTag = DataBindingUtil.bind(inflater.inflate(layoutId, parent, false));
            // This second binding was found through the root's layout tag alone, so the tag and
            // the mapper's id for it must agree.
            assertEquals(name, entry[1], byTag.getClass());
            assertViewsSet(name, byTag);
        }

        DrawerNavBinding main = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        // fl_container two levels below the binding root shows that the returned binding belongs
        // to the view placed in the content frame.
        assertSame(main.getRoot(), activity.findViewById(R.id.fl_container).getParent().getParent());
        assertViewsSet("activity_main", main);
        bindings.add(main);

        // The constructors ask for a rebind; the main looper runs it, also for the included layouts.
        for (ViewDataBinding binding : bindings) {
            // Nothing has idled the main looper since these bindings were made, so each one must
            // still report pending work; a binding whose bindings already ran would fail here.
            assertTrue(binding.hasPendingBindings());
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewDataBinding binding : bindings) {
            // The simple class name in the message tells which binding still has pending work when
            // this fails.
            assertFalse(binding.getClass().getSimpleName(), binding.hasPendingBindings());
        }
        // Only the included toolbar binding is invalidated, yet the including binding must become
        // pending, because a contained binding passes its rebind request to the binding that
        // includes it.
        main.toolbarBinding.invalidateAll();
        assertTrue(main.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.hasPendingBindings());
    }

    /** Every public view and included binding that the binding's classes declare is set. */
    private static void assertViewsSet(String layout, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(layout, binding.getRoot());
        // The walk goes from the concrete class up to, but not including, ViewDataBinding, so
        // fields declared both in a binding class and in its Impl subclass are checked.
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static and non-public fields are skipped, so only the public instance fields
                // that callers reach are required to be set.
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)) {
                    continue;
                }
                Object value = field.get(binding);
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout + ": " + field.getName(), value);
                } else if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout + ": " + field.getName(), value);
                    // Included bindings are checked recursively, with their field name appended to
                    // the label, for example "activity_main/toolbarBinding".
                    assertViewsSet(layout + "/" + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
