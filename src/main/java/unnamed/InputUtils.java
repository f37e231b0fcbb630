/*
 * Helpers for input screens: amount parsing, screen width, showing and hiding the soft keyboard,
 * and password validation. validatePassword shows a message dialog and refocuses the field when it
 * fails, so callers only branch on the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galsalix.go2pay.R;

public final class InputUtils {
    /**
     * amountText must be non-null, because replaceAll runs outside the try block.
     */
    public static float parseAmount(String amountText) {
        Float amount = 0.0F;
        // Every character except digits and dots is removed, so "$1,250.50" becomes "1250.50" and
        // parses to 1250.5. "1.2.3" throws inside parseFloat and the method returns 0.
        amountText = amountText.replaceAll("[^0-9.]", "");
        if (TextUtils.isEmpty(amountText))
            return amount;
        try {
            amount = Float.parseFloat(amountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    public static int getScreenWidth(Context context) {
        // context must be an Activity; the cast fails for other contexts.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusView = activity.getCurrentFocus();
        // With no focused view, a new unattached view supplies a null window token instead of a
        // null view.
        if (currentFocusView == null)
            currentFocusView = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
    }

    public static boolean validatePassword(Context context, EditText et_password) {
        int message;
        // The checks run in order (empty, then trimmed length under 8, then the pattern), and the
        // first failure picks the message. The pattern needs a digit, a lower and an upper case
        // letter, one of @ # $ % and 8 to 15 characters. "Abcdef1@" passes, "Abcdefg1" fails, and
        // a 16-character password gets the pattern message, not the length one.
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            message = R.string.str_null_password_validation;
        } else if (TextUtils.getTrimmedLength(et_password.getText().toString()) < 8) {
            message = R.string.str_length_password_validation;
        } else if (!et_password.getText().toString().trim().matches(("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%]).{8,15})"))) {
            message = R.string.str_regex_password_validation;
        } else {
            return true;
        }
        Dialogs.showMessageDialog(context, context.getString(message));
        et_password.requestFocus();
        return false;
    }

    public static void showKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so if the keyboard is already open this call can close it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
