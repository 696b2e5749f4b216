/*
 * Opens the system file chooser for the kids-wall page's upload fields: the page's callback is
 * kept in the activity's filePathCallback and answered from onActivityResult (request 19287).
 */
package web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.orchard.tv.ui.policy.MelnoVanWebActivity;

public final class KidsWallChromeClient extends WebChromeClient {
    public final MelnoVanWebActivity activity;

    public KidsWallChromeClient(MelnoVanWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        ValueCallback<Uri[]> pending = activity.filePathCallback;
        if (pending != null) pending.onReceiveValue(null);
        activity.filePathCallback = callback;
        try {
            Intent intent = params.createIntent();
            activity.chooserPending = true;
            activity.startActivityForResult(intent, 19287);
            return true;
        } catch (ActivityNotFoundException e) {
            activity.filePathCallback = null;
            activity.chooserPending = false;
            return false;
        }
    }
}
