/*
 * Opens Terms, Support and About from the drawer. For each page it checks the toolbar title, the
 * URL last loaded in the page's WebView and the text under it, which is empty except on About.
 */
package com.galsalix.go2pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

    @Test
    public void termsSupportAndAboutOpenFromTheDrawerInTheirWebView() throws Exception {
        MainActivity activity = AppRun.launch();
        open(activity, R.id.nav_terms, "Terms of Service", "https://walletadmin.example/app/jsp/tnc.html", "");
        open(activity, R.id.nav_support, "Support", "https://walletadmin.example/app/jsp/support.html", "");
        open(activity, R.id.nav_about, "About Us", "https://cms-india.example/static/app/index.html",
                "App Version : 1.3.0\nIssued by Acme Payments");
    }

    private static void open(MainActivity activity, int item, String title, String url, String bottom) {
        activity.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        AppRun.idle();
        assertEquals(title, activity.binding.toolbarBinding.toolbarTitle.getText().toString());
        // The page is whichever fragment currently occupies contentFrame, so each call reads the
        // screen its menu item just opened.
        View page = activity.getSupportFragmentManager().findFragmentById(activity.binding.contentFrame.getId()).getView();
        // shadowOf exposes the URL the WebView was last told to load.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_container)).getLastLoadedUrl());
        assertEquals(bottom, ((TextView) page.findViewById(R.id.tv_bottom_text)).getText().toString());
    }
}
