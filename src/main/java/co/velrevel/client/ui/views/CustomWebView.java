/*
 * A WebView subclass with no added behaviour. Its constructors pass their arguments straight to
 * WebView, so settings, clients and page loading are all set up by the code that holds it.
 */
package co.velrevel.client.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the app's web screens and widgets load their pages in.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
