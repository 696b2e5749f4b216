/*
 * Loads url into the WebView once it has been laid out with a size, then stops listening.
 */
package webview;

import android.view.View;
import android.webkit.WebView;

public final class LoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final WebView webView;
    public final String url;

    public LoadOnLayoutListener(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left > 0 && bottom - top > 0) {
            webView.removeOnLayoutChangeListener(this);
            webView.loadUrl(url);
        }
    }
}
