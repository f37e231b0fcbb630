/*
 * Callback for the tariff plan list: a tap reports its view and position, and a plan change
 * reports a position.
 */
package unnamed;

import android.view.View;

public interface TariffPlanItemListener {

    void onPlanClicked(View v, int position);

    void onPlanChanged(int pos);

}
