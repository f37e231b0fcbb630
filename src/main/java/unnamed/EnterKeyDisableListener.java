/*
 * On the keyboard's Done action, hides the keyboard and disables the field so its value can no
 * longer be edited; other actions keep their default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public final class EnterKeyDisableListener implements TextView.OnEditorActionListener {
    final BaseFragment fragment;
    final Context context;
    final EditText text;

    public EnterKeyDisableListener(BaseFragment fragment, Context context, EditText text) {
        this.fragment = fragment;
        this.context = context;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(text.getWindowToken(), 0);
            // Nothing here re-enables the field; its owner must do that to allow further edits.
            text.setEnabled(false);
            return true;
        }
        return false;
    }
}
