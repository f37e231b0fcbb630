/*
 * Maps between Android layout resources and the binding classes built for 40 layouts, for use by
 * the data binding runtime. getDataBinder turns a layout resource id into a local index from 1 to
 * 40 through layoutTagIds. It then checks the root view's tag and uses that index in a switch to
 * pick the binding constructor. getLayoutId works the other way, from a root tag string to a
 * resource id, through the InnerLayoutIdLookup table. The index table, the tag table and the
 * switch cases must list the same layouts with matching names, so adding or removing a layout
 * means editing all three together.
 */
package com.galsalix.go2pay;

import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddMoneyBindingImpl;
import unnamed.AccountScreenBinding;
import unnamed.ChangePasswordBinding;
import android.databinding.DataBindingComponent;
import unnamed.DataRechargeBinding;
import unnamed.DrawerNavBinding;
import unnamed.DthRechargeBinding;
import unnamed.FragmentDataCardRechargeBindingImpl;
import unnamed.FragmentDthRechargeBindingImpl;
import unnamed.FragmentFailScreenBinding;
import unnamed.FragmentHomeScreenBinding;
import unnamed.FragmentLoginTabBinding;
import unnamed.FragmentLsBinding;
import unnamed.FragmentMobileRechargeBindingImpl;
import unnamed.FragmentOtpScreenBinding;
import unnamed.FragmentPassbookBinding;
import unnamed.MobileRechargeBinding;
import unnamed.NavHeaderBinding;
import unnamed.PaymentStatusBinding;
import unnamed.SuccessScreenBinding;
import unnamed.ProfileBinding;
import unnamed.RequestMoneyBindingImpl;
import unnamed.RequestMoneyFormBinding;
import unnamed.SendMoneyBinding;
import unnamed.SignUpBinding;
import unnamed.TariffBinding;
import unnamed.TariffListBinding;
import unnamed.TransactionDetailBinding;
import unnamed.PassbookDetailBinding;
import unnamed.TransactionHistoryBinding;
import unnamed.TransactionItemBindingImpl;
import unnamed.TransferBinding;
import unnamed.ToolbarLayoutBinding;
import unnamed.BankSearchBinding;
import unnamed.TabPagerBinding;
import unnamed.KycWebBinding;
import unnamed.WebViewBinding;
import unnamed.WebPageBinding;
import unnamed.AmountRowBinding;
import unnamed.BankNameRowBinding;
import unnamed.BankDetailsBinding;
import unnamed.WalletRowBinding;

/**
 * Holds no per-instance state: every lookup reads tables filled once in static initializers, so
 * any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the switch indexes used in getDataBinder.
     * SparseIntArray.get returns 0 for an id that was never put, so 0 must never be used as an
     * index.
     */
    private static final SparseIntArray layoutTagIds;
    static {
        // The initial capacity equals the 40 entries below; more entries would still fit, because
        // the array grows on demand.
        layoutTagIds = new SparseIntArray(40);
        // Indexes run from 1 to 40 in the alphabetical order of layout names, and each index must
        // equal the case label that checks the same layout. For example, activity_change_password
        // is 1 here, and case 1 compares against "layout/activity_change_password_0".
        layoutTagIds.put(R.layout.activity_change_password, 1);
        layoutTagIds.put(R.layout.activity_main, 2);
        layoutTagIds.put(R.layout.activity_passbook_detail, 3);
        layoutTagIds.put(R.layout.activity_search_ifsc, 4);
        layoutTagIds.put(R.layout.activity_tariff_plans, 5);
        layoutTagIds.put(R.layout.activity_web_kyc, 6);
        layoutTagIds.put(R.layout.activity_web_oxy_money, 7);
        layoutTagIds.put(R.layout.adapter_amount_history, 8);
        layoutTagIds.put(R.layout.adapter_bank_list, 9);
        layoutTagIds.put(R.layout.adapter_ifsc, 10);
        layoutTagIds.put(R.layout.adapter_my_wallet, 11);
        layoutTagIds.put(R.layout.adapter_passbook, 12);
        layoutTagIds.put(R.layout.adapter_tariff_plans, 13);
        layoutTagIds.put(R.layout.adapter_transaction_history, 14);
        layoutTagIds.put(R.layout.dialog_success, 15);
        // fragment_account_screen gets index 16, and case 16 builds ProfileBinding for it, so the
        // class name does not reveal the layout.
        layoutTagIds.put(R.layout.fragment_account_screen, 16);
        layoutTagIds.put(R.layout.fragment_add_money, 17);
        layoutTagIds.put(R.layout.fragment_data_card_recharge, 18);
        layoutTagIds.put(R.layout.fragment_dth_recharge, 19);
        layoutTagIds.put(R.layout.fragment_fail_screen, 20);
        layoutTagIds.put(R.layout.fragment_home_screen, 21);
        layoutTagIds.put(R.layout.fragment_login_tab, 22);
        layoutTagIds.put(R.layout.fragment_ls, 23);
        layoutTagIds.put(R.layout.fragment_mobile_recharge, 24);
        layoutTagIds.put(R.layout.fragment_otp_screen, 25);
        layoutTagIds.put(R.layout.fragment_passbook, 26);
        layoutTagIds.put(R.layout.fragment_request_money, 27);
        layoutTagIds.put(R.layout.fragment_send_money, 28);
        // The two send-money variants, bank at 29 and wallet at 30, build TransferBinding and
        // RequestMoneyFormBinding in the switch.
        layoutTagIds.put(R.layout.fragment_send_money_bank, 29);
        layoutTagIds.put(R.layout.fragment_send_money_wallet, 30);
        layoutTagIds.put(R.layout.fragment_sign_up_tab, 31);
        layoutTagIds.put(R.layout.fragment_static_screen, 32);
        layoutTagIds.put(R.layout.fragment_success_screen, 33);
        layoutTagIds.put(R.layout.fragment_tariff_plan, 34);
        layoutTagIds.put(R.layout.fragment_transaction_history, 35);
        // The three layout_* recharge layouts at 36 to 38 are separate resources from the
        // fragment_*_recharge layouts at 18, 19 and 24, and they build different binding classes.
        layoutTagIds.put(R.layout.layout_data_card, 36);
        layoutTagIds.put(R.layout.layout_dth, 37);
        layoutTagIds.put(R.layout.layout_mobile, 38);
        layoutTagIds.put(R.layout.nav_header_main, 39);
        layoutTagIds.put(R.layout.toolbar, 40);
    }
    /**
     * Returns the layout resource id whose root tag is the given string, or 0 when the tag is null
     * or not listed. For example, "layout/toolbar_0" gives R.layout.toolbar, while
     * "layout/toolbar_1" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unlisted tag.
        if (tag == null) {
            return 0;
        }
        // The nested class is initialized, and its 40 string keys built, only when sKeys is first
        // read, so that cost falls on the first getLayoutId call and not on loading this class.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only after the null check, so a missing key returns 0 instead of
        // throwing a NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Builds the binding for a single root view: layoutId picks the case, and the view's tag must
     * equal that layout's expected tag exactly. A layout id not in layoutTagIds returns null. A
     * known id with an absent or mismatched tag throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Worked example: R.layout.fragment_passbook gives 26, case 26 requires the tag
        // "layout/fragment_passbook_0", and the call returns a FragmentPassbookBinding. An
        // unlisted id gives 0.
        int localizedLayoutId = layoutTagIds.get(layoutId);
        // Only known layouts are checked; an unknown id skips the tag test entirely and returns
        // null, even if the view has no tag.
        if(localizedLayoutId > 0) {
            // The tag must be the one the layout's root carries, so a view from a different layout
            // fails the checks below.
            final Object tag = view.getTag();
            // A missing tag is reported with a RuntimeException before any case runs. A tag that
            // is present but wrong gets the IllegalArgumentException thrown inside each case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string ending in "_0", compared with equals. Any
            // other tag, including another layout's tag, throws rather than building the wrong
            // binding class.
            switch(localizedLayoutId) {
                // Binding class names do not follow the layout names. activity_main builds
                // DrawerNavBinding. adapter_passbook builds TransactionDetailBinding, while
                // activity_passbook_detail builds PassbookDetailBinding. dialog_success builds
                // PaymentStatusBinding, and fragment_success_screen builds SuccessScreenBinding.
                // Match each case by layout name, not by class name.
                case  1: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        // The constructor receives the component and the view unchanged, and
                        // nothing is cached, so each call builds a new binding object.
                        return new ChangePasswordBinding(bindingComponent, view);
                    }
                    // Reaching this line means the id selected case 1 but the tag did not match.
                    // For example, a view tagged "layout/activity_main_0" passed with
                    // R.layout.activity_change_password ends here, and the message carries the
                    // received tag to show the mix-up.
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerNavBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_passbook_detail_0".equals(tag)) {
                        return new PassbookDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_passbook_detail is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_search_ifsc_0".equals(tag)) {
                        // activity_search_ifsc builds BankSearchBinding, while adapter_ifsc at
                        // case 10 builds BankDetailsBinding; the two IFSC layouts share no class.
                        return new BankSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_ifsc is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_tariff_plans_0".equals(tag)) {
                        // activity_tariff_plans builds TabPagerBinding; the tariff list and tariff
                        // row layouts are cases 34 and 13.
                        return new TabPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tariff_plans is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_web_kyc_0".equals(tag)) {
                        // activity_web_kyc builds KycWebBinding, one of the three web-page layouts
                        // along with cases 7 and 32.
                        return new KycWebBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_kyc is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_web_oxy_money_0".equals(tag)) {
                        // activity_web_oxy_money builds WebViewBinding, whereas
                        // fragment_static_screen at case 32 builds WebPageBinding.
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_oxy_money is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/adapter_amount_history_0".equals(tag)) {
                        // Cases 8 to 14 are the adapter_* row layouts; their binding classes,
                        // AmountRowBinding here, are named after the row content rather than the
                        // layout.
                        return new AmountRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_amount_history is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/adapter_bank_list_0".equals(tag)) {
                        // adapter_bank_list builds BankNameRowBinding.
                        return new BankNameRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_bank_list is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/adapter_ifsc_0".equals(tag)) {
                        return new BankDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_ifsc is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/adapter_my_wallet_0".equals(tag)) {
                        // adapter_my_wallet builds WalletRowBinding.
                        return new WalletRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_my_wallet is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/adapter_passbook_0".equals(tag)) {
                        return new TransactionDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_passbook is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/adapter_tariff_plans_0".equals(tag)) {
                        // adapter_tariff_plans builds TariffBinding, the row class for the list
                        // that case 34 binds.
                        return new TariffBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_tariff_plans is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/adapter_transaction_history_0".equals(tag)) {
                        // adapter_transaction_history builds TransactionItemBindingImpl, the only
                        // adapter row class ending in Impl; fragment_transaction_history at case
                        // 35 builds TransactionHistoryBinding.
                        return new TransactionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_transaction_history is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/dialog_success_0".equals(tag)) {
                        return new PaymentStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_account_screen_0".equals(tag)) {
                        // fragment_account_screen builds ProfileBinding; keep this pairing when
                        // editing, since the class name does not name the layout.
                        return new ProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_screen is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_add_money_0".equals(tag)) {
                        // The Impl suffix appears only in cases 14, 17, 18, 19, 24 and 27, so copy
                        // each class name exactly as written rather than by pattern.
                        return new AddMoneyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_money is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_data_card_recharge_0".equals(tag)) {
                        // fragment_data_card_recharge builds FragmentDataCardRechargeBindingImpl,
                        // while layout_data_card at case 36 builds DataRechargeBinding.
                        return new FragmentDataCardRechargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_data_card_recharge is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_dth_recharge_0".equals(tag)) {
                        // fragment_dth_recharge builds FragmentDthRechargeBindingImpl, while
                        // layout_dth at case 37 builds DthRechargeBinding.
                        return new FragmentDthRechargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dth_recharge is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_fail_screen_0".equals(tag)) {
                        return new FragmentFailScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fail_screen is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_home_screen_0".equals(tag)) {
                        return new FragmentHomeScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_login_tab_0".equals(tag)) {
                        // fragment_login_tab builds FragmentLoginTabBinding, and its sign-up
                        // counterpart at case 31 builds SignUpBinding.
                        return new FragmentLoginTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_tab is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_ls_0".equals(tag)) {
                        return new FragmentLsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ls is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_mobile_recharge_0".equals(tag)) {
                        // fragment_mobile_recharge builds FragmentMobileRechargeBindingImpl, while
                        // layout_mobile at case 38 builds MobileRechargeBinding.
                        return new FragmentMobileRechargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mobile_recharge is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_otp_screen_0".equals(tag)) {
                        return new FragmentOtpScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_screen is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_passbook_0".equals(tag)) {
                        return new FragmentPassbookBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_passbook is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_request_money_0".equals(tag)) {
                        return new RequestMoneyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request_money is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_send_money_0".equals(tag)) {
                        // fragment_send_money builds SendMoneyBinding; its bank and wallet
                        // variants follow in cases 29 and 30.
                        return new SendMoneyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_money is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_send_money_bank_0".equals(tag)) {
                        // fragment_send_money_bank builds TransferBinding.
                        return new TransferBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_money_bank is invalid. Received: " + tag);
                }
                // fragment_send_money_wallet builds RequestMoneyFormBinding. RequestMoneyBindingImpl
                // belongs to fragment_request_money in case 27.
                case  30: {
                    if ("layout/fragment_send_money_wallet_0".equals(tag)) {
                        return new RequestMoneyFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_money_wallet is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_sign_up_tab_0".equals(tag)) {
                        return new SignUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_tab is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_static_screen_0".equals(tag)) {
                        // fragment_static_screen builds WebPageBinding.
                        return new WebPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_static_screen is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_success_screen_0".equals(tag)) {
                        return new SuccessScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_success_screen is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/fragment_tariff_plan_0".equals(tag)) {
                        // fragment_tariff_plan, singular, builds TariffListBinding;
                        // activity_tariff_plans, plural, is case 5.
                        return new TariffListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tariff_plan is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/fragment_transaction_history_0".equals(tag)) {
                        return new TransactionHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/layout_data_card_0".equals(tag)) {
                        return new DataRechargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_data_card is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/layout_dth_0".equals(tag)) {
                        return new DthRechargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dth is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/layout_mobile_0".equals(tag)) {
                        return new MobileRechargeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mobile is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/nav_header_main_0".equals(tag)) {
                        // nav_header_main builds NavHeaderBinding.
                        return new NavHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/toolbar_0".equals(tag)) {
                        // As in every case, the text between "layout/" and "_0" must equal the
                        // resource name, here toolbar.
                        return new ToolbarLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutTagIds has no entry for layoutId; every known id either returns
        // a binding or throws above.
        return null;
    }

    /**
     * Variant for layouts passed as an array of root views, reading the tag from the first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, since that read would
        // otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTagIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; for a known layout, a first view with no tag
            // throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the data binding library's base-adapters mapper as this mapper's single dependency,
     * so the runtime can also consult it. A new list and a new instance are created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Keeps the reverse table for getLayoutId in its own class, so the table is built only when
     * first read. Keys are root tags of the form "layout/<name>_0", and values are the same
     * R.layout ids that serve as keys in layoutTagIds.
     */
    static final class InnerLayoutIdLookup {
        /**
         * An initial capacity of 40 rounds up to a 64-slot table with a resize threshold of 48, so
         * the 40 entries below go in without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);
        static {
            // Each key must match, character for character, the string its case in getDataBinder
            // compares against; otherwise getLayoutId and getDataBinder disagree about the same
            // layout.
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_passbook_detail_0", R.layout.activity_passbook_detail);
            sKeys.put("layout/activity_search_ifsc_0", R.layout.activity_search_ifsc);
            sKeys.put("layout/activity_tariff_plans_0", R.layout.activity_tariff_plans);
            sKeys.put("layout/activity_web_kyc_0", R.layout.activity_web_kyc);
            sKeys.put("layout/activity_web_oxy_money_0", R.layout.activity_web_oxy_money);
            sKeys.put("layout/adapter_amount_history_0", R.layout.adapter_amount_history);
            sKeys.put("layout/adapter_bank_list_0", R.layout.adapter_bank_list);
            sKeys.put("layout/adapter_ifsc_0", R.layout.adapter_ifsc);
            sKeys.put("layout/adapter_my_wallet_0", R.layout.adapter_my_wallet);
            sKeys.put("layout/adapter_passbook_0", R.layout.adapter_passbook);
            sKeys.put("layout/adapter_tariff_plans_0", R.layout.adapter_tariff_plans);
            sKeys.put("layout/adapter_transaction_history_0", R.layout.adapter_transaction_history);
            sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
            sKeys.put("layout/fragment_account_screen_0", R.layout.fragment_account_screen);
            sKeys.put("layout/fragment_add_money_0", R.layout.fragment_add_money);
            sKeys.put("layout/fragment_data_card_recharge_0", R.layout.fragment_data_card_recharge);
            sKeys.put("layout/fragment_dth_recharge_0", R.layout.fragment_dth_recharge);
            sKeys.put("layout/fragment_fail_screen_0", R.layout.fragment_fail_screen);
            sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
            sKeys.put("layout/fragment_login_tab_0", R.layout.fragment_login_tab);
            sKeys.put("layout/fragment_ls_0", R.layout.fragment_ls);
            sKeys.put("layout/fragment_mobile_recharge_0", R.layout.fragment_mobile_recharge);
            sKeys.put("layout/fragment_otp_screen_0", R.layout.fragment_otp_screen);
            sKeys.put("layout/fragment_passbook_0", R.layout.fragment_passbook);
            sKeys.put("layout/fragment_request_money_0", R.layout.fragment_request_money);
            sKeys.put("layout/fragment_send_money_0", R.layout.fragment_send_money);
            sKeys.put("layout/fragment_send_money_bank_0", R.layout.fragment_send_money_bank);
            sKeys.put("layout/fragment_send_money_wallet_0", R.layout.fragment_send_money_wallet);
            sKeys.put("layout/fragment_sign_up_tab_0", R.layout.fragment_sign_up_tab);
            sKeys.put("layout/fragment_static_screen_0", R.layout.fragment_static_screen);
            sKeys.put("layout/fragment_success_screen_0", R.layout.fragment_success_screen);
            sKeys.put("layout/fragment_tariff_plan_0", R.layout.fragment_tariff_plan);
            sKeys.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
            sKeys.put("layout/layout_data_card_0", R.layout.layout_data_card);
            sKeys.put("layout/layout_dth_0", R.layout.layout_dth);
            sKeys.put("layout/layout_mobile_0", R.layout.layout_mobile);
            sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
            // Last of 40 entries; the count must stay equal to the number of layoutTagIds entries
            // and switch cases.
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
        }
    }
}
