/*
 * Checks that a text field holds text. If it is empty, shows a message dialog naming the field by
 * its lower-cased hint, which must be non-null, and returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galsalix.go2pay.R;

public final class FieldValidator {
    public static boolean validateNotEmpty(Context context, TextView textView) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
            String msg = String.format(context.getString(R.string.str_field_validation), textView.getHint().toString().toLowerCase());
            Dialogs.showMessageDialog(context, msg);
            return false;
        }
        return true;
    }
}
