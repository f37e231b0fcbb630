/*
 * Runs a web-based KYC flow inside a WebView and reports the outcome to the calling activity.
 * onCreate takes a SenderKYCResponse from the intent and enables JavaScript with a bridge object
 * on the WebView. It then POSTs the auth data, license key and IV as a form to the response's
 * redirect URL. The page ends the flow by calling setKycResults through the bridge, which returns
 * RESULT_OK with a "result" extra. Pressing back twice quickly, or choosing Cancel on the SSL
 * alert, goes through finishWithCancel, which tears down the WebView and returns RESULT_CANCELED.
 */
package com.galsalix.go2pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.webServices.response.SenderKYCResponse;

import java.net.URLEncoder;

import unnamed.KycWebBindingBase;
import unnamed.LogUtils;
import unnamed.PermissionHelper;
import android.databinding.DataBindingUtil;

public class WebKYCActivity extends AppCompatActivity implements PermissionHelper.PermissionCallback {

    static final String TAG = "WebKYCActivity";
    KycWebBindingBase binding;
    Context context;
    private SenderKYCResponse senderKyc;
    /**
     * Set by the first back press and cleared 2000 ms later; while it is set, another press leaves
     * the flow.
     */
    private boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // With a first press at 0 s and a second at 1.5 s, the flow is cancelled. If the second
        // press comes at 2.5 s, the flag has been cleared, so it only shows the warning again.
        if (backPressedOnce) {
            finishWithCancel();
        } else {
            backPressedOnce = true;
            Toast.makeText(context, R.string.str_kyc_back_alert, Toast.LENGTH_SHORT).show();
            // The Handler is made on the UI thread, so the reset runs on the same thread that
            // reads the flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_kyc);
        context = this;
        if (getIntent() != null) {
            senderKyc = (SenderKYCResponse) getIntent().getSerializableExtra("sender_e_kyc");
        }
        if (senderKyc == null) {
            finish();
        }
        binding.toolbarBinding.toolbarTitle.setText(R.string.str_upgrade_wallet);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.webKyc.getSettings().setJavaScriptEnabled(true);
        // The page's JavaScript sees this object as a global under the given name and calls
        // setKycResults on it to finish.
        binding.webKyc.addJavascriptInterface(new KycJsBridge(), "OxymoneyKyc");
        binding.webKyc.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webKyc.getSettings().setDomStorageEnabled(true);
        binding.webKyc.getSettings().setSupportMultipleWindows(true);
        binding.webKyc.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // No cache, plus clearing cache and history, makes each visit start from a fresh load of
        // the KYC page.
        binding.webKyc.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webKyc.clearCache(true);
        binding.webKyc.clearHistory();

        // Remote debugging of the page is turned on only for debuggable builds on API 19 and
        // above, where setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        binding.webKyc.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar shows from the start to the end of each page load, including
                // redirects inside the flow.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d();
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(R.string.str_ssl_cerificate_alert);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                            finishWithCancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.cancel();
                }
            }
        });
        try {
            // Builds an application/x-www-form-urlencoded body. Each value is URL-encoded, so an
            // '&' or '=' inside a value cannot split it into extra fields. Since the encoded text
            // is plain ASCII, getBytes with the default charset gives the same bytes. Any
            // exception, such as a null field, is caught, and then no page is posted.
            String data = "AuthData=" + URLEncoder.encode(senderKyc.getAuthxml(), "UTF-8") +
                    "&LicKey=" + URLEncoder.encode("YOUR_LICENSE_KEY", "UTF-8") +
                    "&Iv=" + URLEncoder.encode(senderKyc.getIv(), "UTF-8");
            binding.webKyc.postUrl(senderKyc.getRedirecturl(), data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(int requestCode, boolean result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final class KycJsBridge {
        @JavascriptInterface
        public final void setKycResults(String kycData){
            try {
                LogUtils.d();
                // kycData is pipe-separated; the third field holds the status
                String[] split = kycData.split("\\|");
                Intent intent = new Intent();
                intent.putExtra("result",
                        split[2].equalsIgnoreCase("success") ? "success" : "fail");
                // RESULT_OK is returned for both outcomes, so the caller must read the "result"
                // extra to tell success from failure.
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Grant results go to PermissionHelper first, then to the framework's default handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears and destroys the WebView before returning RESULT_CANCELED. That code differs from the
     * RESULT_OK sent by the page bridge, so the caller can tell a user cancel from a finished
     * flow.
     */
    final void finishWithCancel() {
        try {
            if (binding.webKyc != null) {
                binding.webKyc.removeAllViews();
                binding.webKyc.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
