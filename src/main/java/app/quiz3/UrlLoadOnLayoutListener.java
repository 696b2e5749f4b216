/*
 * Layout listener that holds back WebView.loadUrl until the observed view has a real size, then
 * loads the URL once.
 */
package app.quiz3;

import android.view.View;
import android.webkit.WebView;
import jvm.Intrinsics;

public final class UrlLoadOnLayoutListener implements View.OnLayoutChangeListener {
    public final WebView webView;
    public final String url;

    public UrlLoadOnLayoutListener(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter("v", view);
        // Layout passes that leave either dimension at zero or below are ignored, and the listener
        // stays registered for the next pass.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // Removing itself before loading means later layout changes can never trigger a second
        // load of the same URL.
        view.removeOnLayoutChangeListener(this);
        this.webView.loadUrl(this.url);
    }
}
