/*
 * Hosts two transfer tabs, to a wallet and to a bank, in a ViewPager linked to a tab bar. It also
 * serves as the shared point through which those tab fragments pass results to this fragment's
 * callback. The static instance is what tab code reaches through getInstance: newInstance clears
 * it and creates a new one, and onAttach replaces it with whichever fragment is actually being
 * attached. postResult forwards values such as 0, 5, 201 or a Bundle to the callback and does
 * nothing when the callback is null.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.R;

public class SendMoneyFragment extends BaseFragment {
    /**
     * Holds the fragment that tab code reaches through getInstance. newInstance, getInstance and
     * onAttach all write to it.
     */
    private static SendMoneyFragment instance;
    SendMoneyBindingBase binding;

    public static SendMoneyFragment newInstance() {
        // Clearing the field first makes getInstance create a new fragment instead of returning
        // the stored one.
        instance = null;
        return getInstance();
    }

    /**
     * Returns the stored fragment, creating and storing a new one only when the field is null.
     */
    public static SendMoneyFragment getInstance() {
        if (instance == null) {
            synchronized (SendMoneyFragment.class) {
                instance = new SendMoneyFragment();
            }
        }
        return instance;
    }

    /**
     * The fragment that Android attaches, one it restored too, becomes the host that the tabs reach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        instance = this;
    }

    /**
     * Does nothing when no callback is set, so results posted from the tabs before one is set are
     * lost.
     */
    public final void postResult(@Nullable Object obj) {
        if (callback != null)
            callback.onValue(obj);
    }

    @Override
    public void onClick(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_send_money, parent);
        setHasOptionsMenu(false);
        SendMoneyPagerAdapter adapter = new SendMoneyPagerAdapter(getChildFragmentManager());
        // The adapter uses the child fragment manager, so the two tab fragments belong to this
        // fragment and not to the activity.
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along with the pager offset while the user swipes
                // between the two pages.
                binding.tabs.setScrollPosition(position, positionOffset, false);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // The false argument is TabLayout's autoRefresh flag, so the tabs are not rebuilt when the
        // adapter data changes.
        binding.tabs.setupWithViewPager(binding.viewPager, false);
        binding.tabs.setTabTextColors(ContextCompat.getColor(context, R.color.colorWhite), ContextCompat.getColor(context, R.color.colorAccentTheme));
        // A missing userInfo or a KYC status other than "1" only shows a notice here. The tabs
        // still load, and each send path checks KYC again on its own.
        if (userInfo == null || !userInfo.getKycStatus().equalsIgnoreCase("1")) {
            Dialogs.showMessageDialog(context, getString(R.string.update_kyc_send_money));
        }
        return binding.getRoot();
    }

    /**
     * FragmentStatePagerAdapter can destroy and recreate tab fragments, and getItem builds a new
     * fragment each time it is asked.
     */
    final class SendMoneyPagerAdapter extends FragmentStatePagerAdapter {

        SendMoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return getString(R.string.str_to_wallet_title);
                case 1:
                    return getString(R.string.str_to_bank_title);

            }
            // Unreachable for the pager, since getCount limits positions to 0 and 1.
            return null;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SendMoneyWalletFragment();
                case 1:
                    return new SendMoneyBankFragment();
            }
            return null;
        }

        @Override
        public final int getCount() {
            return 2;
        }
    }
}
