/*
 * Turns the keyboard's Done action into a click on the given button after hiding the keyboard, so
 * a form can be submitted from its last field.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class EnterKeyClickListener implements TextView.OnEditorActionListener {

    final BaseFragment fragment;
    final Context context;
    final EditText text;
    final Button button;

    public EnterKeyClickListener(BaseFragment fragment, Context context, EditText text, Button button) {
        this.fragment = fragment;
        this.context = context;
        this.text = text;
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes Done; other actions return false and keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(), 0);
            button.performClick();
            return true;
        }
        return false;
    }
}
