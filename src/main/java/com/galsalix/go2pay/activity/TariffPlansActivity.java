/*
 * Shows one operator's tariff plans for a region as eight swipeable tabs. onCreate reads the
 * operator name, the region and a TariffPlanResponse from the launching intent, then builds the
 * toolbar title and picks a provider icon by matching the operator text. It wraps each plan
 * category of the response in its own TariffPlanFragment, under the "Plans" argument key, and
 * registers it with the pager adapter along with a tab label. The TabLayout is then tied to the
 * ViewPager, so swiping and tapping tabs stay in step.
 */
package com.galsalix.go2pay.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.TariffPlanResponse;

import java.io.Serializable;

import unnamed.FragmentsPagerAdapter;
import unnamed.TabPageTransformer;
import unnamed.TabPagerBindingBase;
import unnamed.TariffPlanFragment;
import android.databinding.DataBindingUtil;

public class TariffPlansActivity extends AppCompatActivity {

    TabPagerBindingBase binding;
    private Context context;
    private String operator;
    private String region;
    /**
     * The default empty instance is replaced whenever an intent is present, by whatever the
     * "planResponse" extra holds.
     */
    public TariffPlanResponse planResponse = new TariffPlanResponse();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tariff_plans);
        context = this;
        // Operator and region feed the title and icon below, and planResponse feeds all eight
        // tabs.
        if (getIntent() != null) {
            operator = getIntent().getStringExtra("operator");
            region = getIntent().getStringExtra("region");
            planResponse = (TariffPlanResponse) getIntent().getSerializableExtra("planResponse");
        }
        binding.toolbarBinding.toolbarTitle.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // For operator "Airtel" and region "Delhi" the title reads "Airtel Delhi Plans".
        getSupportActionBar().setTitle(String.format("%s %s Plans", operator, region));
        // The operator text is trimmed and upper-cased, then tested against each provider key in
        // turn, and the first hit wins, so the order matters. "RELIANCE" needs an exact match
        // while "RELIANCE CDMA" is a substring test. "Reliance" therefore gets the GSM icon, and
        // "Reliance CDMA" falls through to the CDMA icon. An operator matching no key gets the
        // launcher icon.
        getSupportActionBar().setIcon(operator.trim().toUpperCase().contains("AIRCEL") ?
                R.mipmap.provider_aircel_topup :
                operator.trim().toUpperCase().contains("AIRTEL") ?
                        R.mipmap.provider_airtel_topup :
                        operator.trim().toUpperCase().contains("BSNL") ?
                                R.mipmap.provider_bsnl :
                                operator.trim().toUpperCase().contains("IDEA") ?
                                        R.mipmap.provider_idea_topup :
                                        operator.trim().toUpperCase().contains("LOOP") ?
                                                R.mipmap.provider_loop_mobile_topup :
                                                operator.trim().toUpperCase().contains("MTNL") ?
                                                        R.mipmap.provider_mtnl_topup :
                                                        operator.trim().toUpperCase().contains("MTS") ?
                                                                R.mipmap.provider_mts :
                                                                operator.trim().toUpperCase().equalsIgnoreCase("RELIANCE") ?
                                                                        R.mipmap.provider_reliance_gsm :
                                                                        operator.trim().toUpperCase().contains("RELIANCE CDMA") ?
                                                                                R.mipmap.provider_reliance_cdma :
                                                                                operator.trim().toUpperCase().contains("TATA") ?
                                                                                        R.mipmap.provider_tata_indicom :
                                                                                        operator.trim().toUpperCase().contains("UNINOR") ?
                                                                                                R.mipmap.provider_uninor :
                                                                                                operator.trim().toUpperCase().contains("VIDEOCON") ?
                                                                                                        R.mipmap.provider_videocon :
                                                                                                        operator.trim().toUpperCase().contains("VIRGIN") ?
                                                                                                                R.mipmap.provider_virgin_topup :
                                                                                                                operator.trim().toUpperCase().contains("VODAFONE") ?
                                                                                                                        R.mipmap.provider_vodafone_topup :
                                                                                                                        R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow runs the same path as the hardware back key.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The adapter keeps two lists, fragments and titles, which the loop below fills side by
        // side.
        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(adapter);
        // Each pass creates one fragment and picks its category by index, so tab position i
        // matches case i: 0 TOPUP, 1 OFFERS (local plans), 2 SMS, 3 3G, 4 2G, 5 OTHER, 6 STD, 7
        // ISD. Each pass gets a fresh Bundle, so fragments never share arguments.
        for (int i = 0; i < 8; i++) {
            Fragment fragment = new TariffPlanFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    // The cast lets the list go into the Bundle. A list type that isn't
                    // Serializable throws ClassCastException here, while a null list passes the
                    // cast and is stored as null.
                    bundle.putSerializable("Plans", (Serializable) planResponse.getTopupPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    // Adding the title right after its fragment keeps both lists index-aligned, so
                    // each page is paired with its label.
                    adapter.titles.add("TOPUP");
                    break;
                case 1:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getLocalPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("OFFERS");
                    break;
                case 2:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getSmsPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("SMS");
                    break;
                case 3:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getThreeGPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("3G DATA");
                    break;
                case 4:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getTwoGPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("2G DATA");
                    break;
                case 5:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getOtherPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("OTHER");
                    break;
                case 6:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getStdPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("STD");
                    break;
                case 7:
                    bundle.putSerializable("Plans", (Serializable) planResponse.getIsdlPlans());
                    fragment.setArguments(bundle);
                    adapter.fragments.add(fragment);
                    adapter.titles.add("ISD");
                    break;
            }
        }
        // The true flag draws pages in reverse order while the transformer animates them.
        binding.pager.setPageTransformer(true, new TabPageTransformer());
        binding.tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Scrollable mode lets the eight labels run past the screen width; centre gravity only
        // matters when they fit.
        binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With autoRefresh false, the tabs are built once from the adapter here and are not
        // rebuilt if the adapter changes later.
        binding.tabs.setupWithViewPager(binding.pager, false);
        // Unselected labels are white and the selected label uses the accent colour.
        binding.tabs.setTabTextColors(ContextCompat.getColor(context, R.color.colorWhite),
                ContextCompat.getColor(context, R.color.colorAccentTheme));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset makes the indicator follow the finger. Halfway
                // from page 2 to page 3, the call gives position 2 and offset 0.5, which puts the
                // indicator midway between those tabs.
                binding.tabs.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

}
