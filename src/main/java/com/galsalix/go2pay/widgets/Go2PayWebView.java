/*
 * A WebView subclass that only provides the constructor used when it is inflated from layout XML.
 */
package com.galsalix.go2pay.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class Go2PayWebView extends WebView {

    public Go2PayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
