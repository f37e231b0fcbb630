package com.galsalix.go2pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsHomeWithWalletTilesShortcutsAndTheDrawer() throws Exception {
        MainActivity activity = AppRun.launch();
        StringBuilder texts = new StringBuilder();
        collect(activity.binding.contentFrame, texts);
        String screen = texts.toString().replace('\n', ' ');
        for (String tile : new String[]{"Add Money", "Send Money", "Passbook", "Request Money", "Mobile", "Data Card", "DTH"}) {
            assertTrue(tile + " in " + screen, screen.contains(tile));
        }
        assertEquals(7, activity.binding.navigationView.getMenu().size());
    }

    static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
