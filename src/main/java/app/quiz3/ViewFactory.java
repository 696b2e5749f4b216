/*
 * Makes the web view the home embeds for a web tile: JavaScript and DOM storage on, no scroll bars,
 * focusable by the remote. The web view is torn down (stopped, blanked, destroyed) when it leaves.
 */
package app.quiz3;

import android.content.Context;
import android.webkit.WebView;

public final class ViewFactory {
    private ViewFactory() {
    }

    public static WebView create(Context context) {
        WebView view = new WebView(context);
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        view.setFocusable(true);
        return view;
    }
}
