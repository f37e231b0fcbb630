/*
 * Hosts the sign-up and login pages in a two-page ViewPager with a tab strip, and keeps the
 * activity's toolbar title in step with the selected page. A single static instance is kept so the
 * child pages can reach this fragment to switch tabs with selectTab or pass values up with
 * notifyParent. reset discards that instance and builds a new one, and onAttach replaces it with
 * whichever fragment is actually attached. setToolbarTitle requires the host context to be
 * MainActivity.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsalix.go2pay.MainActivity;
import com.galsalix.go2pay.R;

public class LoginSignupFragment extends BaseFragment {

    /**
     * Shared reference returned by getInstance; it is null until the first request or attach.
     */
    private static LoginSignupFragment instance;
    LoginSignupBinding binding;

    /**
     * Clearing first makes getInstance build a new fragment even when one is already stored.
     */
    public static LoginSignupFragment reset() {
        instance = null;
        return getInstance();
    }

    public static LoginSignupFragment getInstance() {
        // A fragment is created only when none is stored; later calls return the same object.
        if (instance == null) {
            synchronized (LoginSignupFragment.class) {
                instance = new LoginSignupFragment();
            }
        }

        return instance;
    }

    /**
     * The fragment that Android attaches, one it restored too, becomes the one that the pages reach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        instance = this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_ls, container);
        setHasOptionsMenu(false);
        // Page 0 is shown first, so the title starts as sign-up.
        setToolbarTitle(getString(R.string.str_sign_up));

        LoginSignupPagerAdapter pagerAdapter = new LoginSignupPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the offset makes the tab indicator follow the swipe instead of jumping
                // when the page settles.
                binding.tabLayout.setScrollPosition(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes match the adapter: 0 is sign-up, 1 is login.
                switch (position) {
                    case 0:
                        setToolbarTitle(getString(R.string.str_sign_up));
                        break;
                    case 1:
                        setToolbarTitle(getString(R.string.str_login));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With autoRefresh false, tab titles are taken from getPageTitle when set up and are not
        // rebuilt if the adapter's contents change.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // The first color is for unselected tabs, the second for the selected one.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.colorWhite), ContextCompat.getColor(context, R.color.colorAccentTheme));

        return binding.getRoot();
    }

    /**
     * FragmentStatePagerAdapter may destroy page fragments and later ask getItem again, so each
     * call builds a new fragment.
     */
    final class LoginSignupPagerAdapter extends FragmentStatePagerAdapter {

        LoginSignupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 produce a page, matching getCount.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new SignUpFragment();
                    break;
                case 1:
                    fragment = new LoginFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.str_sign_up).toUpperCase();
                    break;
                case 1:
                    title = getString(R.string.str_login).toUpperCase();
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public final void selectTab(int pos) {
        // Needs binding from onCreateView, so it works only after the view exists.
        binding.viewPager.setCurrentItem(pos);
    }

    public final void notifyParent(Object value) {
        if (callback != null) {
            callback.onValue(value);
        }
    }

    /**
     * Casts the fragment's context, so hosting it in any other activity throws ClassCastException.
     */
    public final void setToolbarTitle(String title) {
        ((MainActivity) context).setToolbarTitle(title);
    }
}
