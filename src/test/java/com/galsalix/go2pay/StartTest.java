/*
 * Checks the home screen after launch. The expected tile texts must be among the content frame's
 * texts, and the drawer menu must have seven items. Every tile in both lists must break its title
 * only where the title has '\n'. collect is also used by SendMoneyTest to read a dialog's table.
 */
package com.galsalix.go2pay;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsHomeWithWalletTilesShortcutsAndTheDrawer() throws Exception {
        MainActivity activity = AppRun.launch();
        StringBuilder texts = new StringBuilder();
        collect(activity.binding.contentFrame, texts);
        // Line breaks inside titles such as "Send\nMoney" become spaces, so tile names match as
        // plain phrases.
        String screen = texts.toString().replace('\n', ' ');
        for (String tile : new String[]{"Add Money", "Send Money", "Passbook", "Request Money", "Mobile", "Data Card", "DTH"}) {
            assertTrue(tile + " in " + screen, screen.contains(tile));
        }
        assertEquals(7, activity.binding.navigationView.getMenu().size());
        // Each tile, a quarter of the screen wide, breaks its title only at the title's own line break.
        for (int list : new int[]{R.id.rv_wallet_menu, R.id.rv_shortcuts}) {
            ViewGroup tiles = AppRun.view(activity, HomeFragment.class, list);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView tile = tiles.getChildAt(i).findViewById(R.id.tvWallet);
                Layout layout = tile.getLayout();
                StringBuilder drawn = new StringBuilder();
                for (int line = 0; line < layout.getLineCount(); line++) {
                    // Each laid-out line is cut from the text, trimmed of its trailing break or
                    // space, and joined with '/'. "Send\nMoney" drawn on two lines gives
                    // "Send/Money", the same as the text with '\n' replaced, while a wrap inside a
                    // word would add an extra '/'.
                    drawn.append(line == 0 ? "" : "/").append(tile.getText().subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString().trim());
                }
                assertEquals(tile.getText().toString().replace('\n', '/'), drawn.toString());
            }
        }
    }

    /**
     * Appends the text of every TextView depth-first, each followed by '|'; there is no visibility
     * check, so hidden views count too.
     */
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
