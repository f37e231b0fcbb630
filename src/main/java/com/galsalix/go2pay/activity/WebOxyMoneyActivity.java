/*
 * Runs a payment or add-money transaction inside a WebView. It reads a WebTxnModel from the
 * launching intent and posts its fields as a form body to a gateway page, then waits for that page
 * to call back through a JavaScript bridge. The bridge's success and failure callbacks, the
 * SSL-error dialog, the cancel menu item and a double back press each end the same way: they set
 * an activity result holding a WebTxnResponse, record a TransactionResult in AppConstants, destroy
 * the WebView and finish. While pages load, each started URL is recorded under the transaction id
 * that the page reported. onPause saves that record to PrefsStore unless the success callback has
 * already run.
 */
package com.galsalix.go2pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galsalix.go2pay.R;
import com.galsalix.go2pay.utils.AppConstants;
import com.galsalix.go2pay.webServices.model.WebTxnModel;
import com.galsalix.go2pay.webServices.model.WebTxnResponse;

import java.util.HashMap;

import android.databinding.DataBindingUtil;
import unnamed.LogUtils;
import unnamed.PermissionHelper;
import unnamed.WebViewBindingBase;
import unnamed.PrefsStore;

public class WebOxyMoneyActivity extends AppCompatActivity implements PermissionHelper.PermissionCallback {

    public static String getTag() {
        return WebOxyMoneyActivity.class.getSimpleName();
    }

    WebViewBindingBase binding;
    private WebTxnModel transactionModel;
    Context context;
    private PrefsStore prefsStore;
    String transactionId;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread. Bridge methods are invoked off that thread, so they use this handler
     * before touching views or finishing.
     */
    private Handler handler = new Handler();
    /**
     * True only during the 2000 ms window after a first back press. A second press inside that
     * window cancels the transaction.
     */
    private boolean exitPending = false;

    /**
     * Maps a transaction id to "id|url|app name" for the last page started under that id. onCreate
     * seeds it from PrefsStore so that earlier entries are kept when the map is saved again.
     */
    HashMap<String, String> savedParams = new HashMap<>();
    /**
     * Cleared by the success callback so that onPause stops persisting tracking details once the
     * page has reported a result.
     */
    private boolean persistEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_oxy_money);
        context = this;
        prefsStore = PrefsStore.getInstance(context);
        WebTxnModel.clearInstance();
        if (getIntent() != null) {
            transactionModel = (WebTxnModel) getIntent().getSerializableExtra("transaction_details");
        }
        // With no model there is nothing to post, so the activity closes at once. The return keeps
        // the code below from dereferencing the null model.
        if (transactionModel == null) {
            finish();
            return;
        }
        getTag();
        new StringBuilder(":::WebTxnModel:::").append(transactionModel.toString());
        LogUtils.d();

        HashMap<String, String> trackingDetails = prefsStore.getTrackingDetails();
        // A null or empty stored map leaves the fresh empty map in place.
        if (trackingDetails != null && trackingDetails.size() != 0) {
            savedParams = trackingDetails;
        }

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(null);
        // The title depends on whether the reason matches the add-money string, ignoring case. Any
        // other reason shows the payment title.
        if (transactionModel.getTxnReason().equalsIgnoreCase(getString(R.string.str_add_money))) {
            binding.toolbarBinding.toolbarTitle.setText("Adding Money To Wallet");
        } else {
            binding.toolbarBinding.toolbarTitle.setText(R.string.str_payment);
        }
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The bridge is exposed to page scripts under the name "Oxymoney". The gateway page
        // reports its results through it, so JavaScript must stay enabled.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new JsBridge(), "Oxymoney");
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setSupportMultipleWindows(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Disabling the cache and clearing the cache and history keeps pages from an earlier
        // transaction from being reused.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.clearCache(true);
        binding.webView.clearHistory();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            // Remote debugging with Chrome is enabled for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
                // Only URLs started after the page has supplied a transaction id are recorded. A
                // later page under the same id overwrites the entry: for id "T1" and url u, the
                // value becomes "T1|u|" followed by the app name.
                if (transactionId != null && !transactionId.isEmpty()) {
                    savedParams.put(transactionId, transactionId + "|" + url + "|" + getString(R.string.app_name));
                }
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
                        public void onClick(DialogInterface dialog, int whichButton) {
                            handler.cancel();
                            cancelTransaction();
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
        // The fields are joined as key=value pairs separated by &. Only emailId and txnReason are
        // URI-encoded; the other values are inserted as returned by the model. The bytes use the
        // platform default charset and are sent as a POST body.
        String webPostData = "txnAmount=" + transactionModel.getTxnAmount() + "&walletId=" + transactionModel.getWalletId() +
                "&userId=" + transactionModel.getUserId() + "&mobileNumber=" + transactionModel.getMobileNumber() +
                "&emailId=" + Uri.encode(transactionModel.getEmailId()) + "&appName=GotoPay" + "&txnReason=" + Uri.encode(transactionModel.getTxnReason()) +
                "&aggreatorid=" + transactionModel.getAggreatorid() + "&imeiIP=" + transactionModel.getImeiIP();
        binding.webView.postUrl("https://gateway.example/OxyMoneyService/jsp/pgRequest.jsp?", webPostData.getBytes());
    }


    /**
     * The caller receives the outcome in onActivityResult under request code 1001. The response is
     * stored under the extra "transaction_response".
     */
    public static void start(Activity context, WebTxnModel model) {
        Intent intent = new Intent(context, WebOxyMoneyActivity.class);
        intent.putExtra("transaction_details", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, 1001);
    }

    /**
     * Methods called by page script. success and failure hand their work to the UI-thread handler;
     * getTransactionId only stores a field.
     */
    final class JsBridge {
        @JavascriptInterface
        public final void success(final String params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getTag();
                    new StringBuilder(" success params --> ").append(params);
                    LogUtils.d();
                    persistEnabled = false;
                    WebTxnResponse response = new WebTxnResponse(params);
                    response.setWebTxnModel(transactionModel);
                    if (TextUtils.equals(response.getResultCode(), "1000")) {
                        AppConstants.setTransactionResult(AppConstants.TransactionResult.SUCCESS);
                        Intent intent = new Intent();
                        intent.putExtra("transaction_response", response);
                        setResult(Activity.RESULT_OK, intent);
                        // The WebView is emptied and destroyed before finish so that it is
                        // released along with the activity.
                        if (binding.webView != null) {
                            binding.webView.removeAllViews();
                            binding.webView.destroy();
                        }
                        finish();
                    } else {
                        failure(params);
                    }
                }
            });
        }

        @JavascriptInterface
        public final void failure(final String params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getTag();
                    new StringBuilder(" failure params --> ").append(params);
                    LogUtils.d();
                    WebTxnResponse response = new WebTxnResponse(params);
                    response.setWebTxnModel(transactionModel);
                    AppConstants.setTransactionResult(AppConstants.TransactionResult.FAILED);
                    Intent intent = new Intent();
                    intent.putExtra("transaction_response", response);
                    setResult(Activity.RESULT_OK, intent);
                    if (binding.webView != null) {
                        binding.webView.removeAllViews();
                        binding.webView.destroy();
                    }
                    finish();
                }
            });
        }

        @JavascriptInterface
        public final void getTransactionId(String transactionId) {
            WebOxyMoneyActivity.this.transactionId = transactionId;
        }
    }

    /**
     * The response carries only the original model, since no gateway params exist. If building the
     * result throws, the activity still finishes.
     */
    final void cancelTransaction() {
        try {
            WebTxnResponse response = new WebTxnResponse();
            response.setWebTxnModel(transactionModel);
            Intent intent = new Intent();
            intent.putExtra("transaction_response", response);
            AppConstants.setTransactionResult(AppConstants.TransactionResult.CANCELLED);
            setResult(Activity.RESULT_CANCELED, intent);
            if (binding.webView != null) {
                binding.webView.removeAllViews();
                binding.webView.destroy();
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_transaction, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // Asks for confirmation before cancelling. Choosing Yes runs cancelTransaction and No only
        // closes the dialog. The event is reported as handled even if the dialog fails.
        if (id == R.id.pay_cancel_txn) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.cancel_txn));
                builder.setMessage(getString(R.string.cancel_txn_message));
                builder.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelTransaction();
                    }
                });
                builder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            cancelTransaction();
        } else {
            exitPending = true;
            Toast.makeText(context, R.string.str_back_alert, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves only while no success has been reported and the page has supplied a transaction
        // id, so a transaction left in progress can be found again later.
        if (persistEnabled) {
            if (transactionId != null && !transactionId.isEmpty()) {
                prefsStore.saveTrackingDetails(savedParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    final public void onResult(int reqCode, boolean isGranted) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results are passed to PermissionHelper first, before the default handling runs.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
