package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StaticWebViewClient extends WebViewClient {
    final StaticScreenFragment fragment;

    StaticWebViewClient(StaticScreenFragment staticscreenfragment) {
        super();
        fragment = staticscreenfragment;
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        Dialogs.dismissLoading();
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
        Dialogs.showLoading(fragment.context);
    }

    @Override
    @TargetApi(24)
    public final boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webresourcerequest) {
        Uri uri = webresourcerequest.getUrl();

        if (uri.toString().startsWith("mailto:")) {
            try {
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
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

        return true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        if (s.startsWith("mailto:")) {
            try {
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(s));
                fragment.startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    fragment.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            webview.loadUrl(s);
        }

        return true;
    }
}
