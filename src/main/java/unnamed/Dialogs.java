/*
 * Builds and shows modal dialogs, toasts, a list popup and one loading indicator. Every dialog
 * except the loading one comes from createDialog, which inflates a layout into an untitled,
 * non-cancelable, dimmed, full-width window and shows it at once. Callers then only look up views
 * and wire buttons on the returned dialog. A button that reports back dismisses its dialog first,
 * then passes its own view id to the caller's listener as the which argument. The loading dialog
 * and the popup live in static fields, so each new one replaces the last.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.widgets.MyTextView;

import java.util.List;

public final class Dialogs {
    /**
     * Holds the popup most recently built by createListPopup. Each call overwrites it.
     */
    static PopupWindow popupWindow;
    /**
     * Only the latest loading dialog is referenced. If showLoading runs twice without a dismiss in
     * between, dismissLoading reaches only the second one.
     */
    private static Dialog loadingDialog;

    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog. Only a call to dismiss does, such as from a button handler.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim of 0.7 on a 0 to 1 scale. It only takes effect because FLAG_DIM_BEHIND is added
        // below.
        lp.dimAmount = 0.7f;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited attributes are written back after the flag so the size and dim values reach
        // the window.
        dialog.getWindow().setAttributes(lp);
        // The dialog is already visible when returned, so callers need not call show.
        dialog.show();
        return dialog;
    }

    static PopupWindow createListPopup(Context context, List<String> list) {
        // The list is copied into an array for the ArrayAdapter constructor used below. An empty
        // list gives an empty popup.
        String[] array = new String[list.size()];
        list.toArray(array);

        popupWindow = new PopupWindow(context);
        ListView listView = new ListView(context);
        listView.setCacheColorHint(android.graphics.Color.TRANSPARENT);
        listView.setVerticalScrollBarEnabled(false);
        listView.setBackgroundColor(android.graphics.Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, array));

        popupWindow.setFocusable(true);
        // The popup is returned without being shown. The caller decides where to anchor and show
        // it.
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);

        return popupWindow;
    }

    public static void dismissLoading() {
        try {
            // isShowing skips a dialog that is already dismissed. Any exception from dismiss is
            // printed, not thrown.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoading(Context context) {
        // The title is empty and the message comes from a string resource. The new dialog replaces
        // any earlier reference.
        loadingDialog = ProgressDialog.show(context, "", context.getString(R.string.str_pls_wait));
    }

    public static void showToast(Context context, String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSingleButtonDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        try {
            // A null or empty message shows no dialog, so the listener is never called.
            if (!TextUtils.isEmpty(message)) {
                final Dialog dialog = createDialog(context, R.layout.dialog_single_button);
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                Button btn_neutral = dialog.findViewById(R.id.btn_neutral);

                // ScrollingMovementMethod lets a long message scroll inside the text view instead
                // of being cut off.
                tv_message.setMovementMethod(new ScrollingMovementMethod());
                tv_message.setText(message);

                btn_neutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The listener is optional. The dialog closes either way.
                        if (onClickListener != null)
                            onClickListener.onClick(dialog, R.id.btn_neutral);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSuccessDialog(Context context, String[] topic, String[] value, DialogInterface.OnClickListener onClickListener) {
        final Dialog dialog = createDialog(context, R.layout.dialog_success);
        TableLayout tableLayout = dialog.findViewById(R.id.table_view);

        // This always builds exactly five rows, so topic and value each need at least five
        // entries. Shorter arrays throw ArrayIndexOutOfBoundsException, and entries past index 4
        // are ignored.
        for (int i = 0; i < 5; i++) {
            TableRow tableRow = new TableRow(context);
            tableRow.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView topicTV = new MyTextView(context);
            topicTV.setPadding(5, 5, 5, 5);
            topicTV.setText(topic[i]);

            TextView valueTV = new MyTextView(context);
            valueTV.setPadding(5, 5, 5, 5);
            valueTV.setText(value[i]);

            tableRow.addView(topicTV);
            tableRow.addView(valueTV);

            tableLayout.addView(tableRow);
        }

        // onClickListener is required here because it is called without a null check after the
        // dismiss.
        dialog.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(dialog, R.id.btn_home);
            }
        });
    }

    public static void showLongToast(Context context, String message) {
        // Same as showToast but with LENGTH_LONG. A null or empty message shows nothing.
        if (TextUtils.isEmpty(message))
            return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showDoubleButtonDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        try {
            if (!TextUtils.isEmpty(message)) {
                final Dialog dialog = createDialog(context, R.layout.dialog_double_button);
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                Button btn_positive = dialog.findViewById(R.id.btn_positive);
                Button btn_negative = dialog.findViewById(R.id.btn_negative);

                tv_message.setMovementMethod(new ScrollingMovementMethod());
                tv_message.setText(message);

                // Both buttons dismiss and then report their own id. The listener tells them apart
                // by comparing which with R.id.btn_positive or R.id.btn_negative.
                btn_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (onClickListener != null)
                            onClickListener.onClick(dialog, R.id.btn_positive);
                    }
                });

                btn_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (onClickListener != null)
                            onClickListener.onClick(dialog, R.id.btn_negative);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMessageDialog(Context context, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                // Reuses the single-button layout, but the button only dismisses and there is no
                // callback.
                final Dialog dialog = createDialog(context, R.layout.dialog_single_button);
                TextView tv_message = dialog.findViewById(R.id.tv_message);
                Button btn_neutral = dialog.findViewById(R.id.btn_neutral);

                tv_message.setMovementMethod(new ScrollingMovementMethod());
                tv_message.setText(message);

                btn_neutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
