/*
 * Backs the POI type spinner of SignUpFragment with a string array, using spinner_item_poi for the
 * closed item and, as set by the fragment, for the drop-down rows.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galsalix.go2pay.R;

final class PoiTypeAdapter extends ArrayAdapter<String> {
    final SignUpFragment fragment;

    PoiTypeAdapter(SignUpFragment fragment, Context context, String[] items) {
        super(context, R.layout.spinner_item_poi, items);
        this.fragment = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses the normal item view so drop-down rows match the closed spinner, then centres
        // their text.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setGravity(Gravity.CENTER);
        // Position 0 is the prompt entry, which SignUpFragment refuses on submit, so it gets the
        // accent colour while real choices use the normal text colour.
        if (position == 0) {
            tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.colorAccentTheme));
        } else {
            tv.setTextColor(ActivityCompat.getColor(tv.getContext(), R.color.colorText));
        }
        return tv;
    }
}
