/*
 * A WebViewClient that keeps a WebView on local content. Requests with a file scheme load
 * normally, every other request is answered with an empty body, and no navigation is allowed to
 * proceed.
 */
package app.quiz3;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

public final class BlockingWebViewClient extends WebViewClient {



    // Only local file requests are loaded; every other request gets an empty response.
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        X3.j_2.e("view", webView);
        X3.j_2.e("request", webResourceRequest);
        // Returning null lets the WebView fetch the request itself, and this scheme check is the
        // only path that does so.
        if (X3.j_2.a(webResourceRequest.getUrl().getScheme(), "file")) {
            return null;
        }
        // A zero-length text/plain stream answers the request here, so nothing is fetched for it.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        X3.j_2.e("view", webView);
        X3.j_2.e("request", webResourceRequest);
        // Returning true cancels the navigation, and the String overload below does the same.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        X3.j_2.e("view", webView);
        X3.j_2.e("url", url);
        return true;
    }
}
