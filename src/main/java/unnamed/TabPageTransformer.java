package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades a page and shrinks it a little as it slides away from the centre.
 */
public final class TabPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the page in view and -1 or 1 for its neighbours
        float offset = Math.min(Math.abs(position), 1f);
        page.setAlpha(1f - offset / 2);
        page.setScaleX(1f - offset / 10);
        page.setScaleY(1f - offset / 10);
    }
}
