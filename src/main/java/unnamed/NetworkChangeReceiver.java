/*
 * On any received broadcast, checks connectivity and, only when a network is available, queues
 * DeviceDetailService two seconds later with the original intent's action copied into an "action"
 * extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.JobIntentService;

import com.galsalix.go2pay.services.DeviceDetailService;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // new Handler() uses the looper of the thread running onReceive; the delayed run
            // happens after onReceive has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent();
                    i.putExtra("action", intent.getAction());
                    // JobIntentService expects the same job id, here 1004, for every enqueue to
                    // the same service class.
                    JobIntentService.enqueueWork(context, DeviceDetailService.class, 1004, i);
                }
            }, 2000);
        }
    }
}
