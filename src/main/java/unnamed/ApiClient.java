package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.api.ApiInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit services, one per base URL. The app's own server is the api_base_url setting; ads, the
 * public IP and receipts come from other hosts.
 */
public final class ApiClient {

    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final Map<String, ApiInterface> services = new HashMap<>();

    /** Answers reach their callbacks on the main thread, as the screens that show them need. */
    private static final Executor mainThread = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static ApiInterface getInstance(Context context) {
        return getInstance(context.getString(R.string.api_base_url));
    }

    /**
     * baseUrl must end with '/'. Plain-text answers (ip.php) are read as String, all others as
     * JSON.
     */
    public static synchronized ApiInterface getInstance(String baseUrl) {
        ApiInterface service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .callbackExecutor(mainThread)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
