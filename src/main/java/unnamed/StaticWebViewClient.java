/*
 * Drives the WebView of StaticScreenFragment. Each page start shows the loading dialog, each page
 * finish dismisses it, and every navigation the page requests is intercepted. mailto links go to
 * another app, first as ACTION_SENDTO and, if that throws, as ACTION_VIEW. Any other URL is loaded
 * back into the same WebView. Both shouldOverrideUrlLoading overloads share this logic: one takes
 * a WebResourceRequest on API 24 and newer, the other a String on older platforms.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StaticWebViewClient extends WebViewClient {
    final StaticScreenFragment fragment;

    StaticWebViewClient(StaticScreenFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        Dialogs.dismissLoading();
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        Dialogs.showLoading(fragment.context);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public final boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
        Uri uri = request.getUrl();

        if (uri.toString().startsWith("mailto:")) {
            try {
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // which triggers the ACTION_VIEW attempt; a failure there too is only printed.
                fragment.startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    fragment.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            webview.loadUrl(uri.toString());
        }

        // Returning true tells the WebView the client handled the URL, so for ordinary links the
        // explicit loadUrl above does the loading.
        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        if (url.startsWith("mailto:")) {
            try {
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                fragment.startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fragment.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            webview.loadUrl(url);
        }

        return true;
    }
}
