package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most two digits after the decimal point and hands each change to the
 * listener, when there is one. Readers of the field go through InputUtils.parseAmount.
 */
public final class AmountTextWatcher implements TextWatcher {
    private final EditText editText;
    private final AmountChangeListener listener;

    public AmountTextWatcher(EditText editText) {
        this(editText, null);
    }

    public AmountTextWatcher(EditText editText, AmountChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() > dot + 3) {
            // Setting the cut text runs this watcher again, which then tells the listener.
            text = text.substring(0, dot + 3);
            editText.setText(text);
            editText.setSelection(text.length());
            return;
        }
        if (listener != null) {
            listener.onAmountChanged(s);
        }
    }

    public interface AmountChangeListener {
        void onAmountChanged(Editable s);
    }
}
