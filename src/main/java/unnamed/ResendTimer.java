/*
 * Counts down 61 seconds in one-second ticks, keeping a button disabled and labelled with the
 * remaining mm:ss, then re-enables it with its resend label. Nothing happens until start() is
 * called.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.galsalix.go2pay.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ResendTimer extends CountDownTimer {
    private Button button;
    private Context context;

    public ResendTimer(Context context, Button button) {
        super(61000, 1000);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millis) {
        // Takes minutes within the hour and seconds within the minute. At 59500 ms this gives
        // "00:59".
        String time = String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

        button.setEnabled(false);
        button.setText(String.format(context.getString(R.string.str_resend), time));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.str_resend_btn);
    }
}
