/*
 * Routes a web view's page events to the activity that hosts it. A finished page hides the
 * activity's loading text, and a started page clears its chooserPending flag. A failed main-frame
 * load shows a fallback message and schedules one delayed task on the activity's handler. Both
 * URL-override methods pass the link to the activity's deep-link handler and let the web view load
 * it only when that returns false. The activity's loadingText, chooserPending, destroyed and
 * mainHandler fields are read or written here on each event.
 */
package app.quiz3;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.garden.lang.Intrinsics;
import app.orchard.tv.R;
import app.orchard.tv.ui.policy.MelnoVanWebActivity;
import app.compose.lambdas.TaskRunnable;

public final class MelnoVanWebClient extends WebViewClient {
    public final MelnoVanWebActivity activity;

    public MelnoVanWebClient(MelnoVanWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        View tv = activity.loadingText;
        // 8 is View.GONE; the null check covers the case where the text view is not set.
        if (tv != null) tv.setVisibility(8);
        super.onPageFinished(view, str);
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        // Clearing the flag on every new page lets a later error schedule the delayed task again.
        activity.chooserPending = false;
        super.onPageStarted(view, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        MelnoVanWebActivity activity = this.activity;
        // Errors from sub-resources are ignored; only a failed main-frame load shows the fallback.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            String string = activity.getString(R.string.kids_wall_fallback);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
            TextView textView = activity.loadingText;
            if (textView != null) {
                textView.setText(string);
                // 0 is View.VISIBLE, so the fallback text replaces the hidden loading state.
                textView.setVisibility(0);
            }
            // chooserPending stops a second task being posted while one is waiting, and nothing is
            // posted once the activity is destroyed.
            if (!activity.destroyed && !activity.chooserPending) {
                activity.chooserPending = true;
                // Runs task code 27 after 10000 ms, which is 10 seconds.
                activity.mainHandler.postDelayed(new TaskRunnable(activity, 27), 10000L);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            Uri uri = webResourceRequest.getUrl();
            if (uri != null) {
                // Returning true stops the web view from loading the URL; false lets it continue.
                return MelnoVanWebActivity.handleWallUri(activity, uri);
            }
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str != null) {
            Uri uri = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue("parse(...)", uri);
            if (MelnoVanWebActivity.handleWallUri(activity, uri)) return true;
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int i, String str, String str2) {
        MelnoVanWebActivity activity = this.activity;
        // This callback has no main-frame flag, so it compares the failing URL with the view's
        // current URL. A null failing URL or a mismatch returns without showing the fallback.
        if (str2 == null || !str2.equals(view != null ? view.getUrl() : null)) return;
        String string = activity.getString(R.string.kids_wall_fallback);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        TextView textView = activity.loadingText;
        if (textView != null) {
            textView.setText(string);
            textView.setVisibility(0);
        }
        if (!activity.destroyed && !activity.chooserPending) {
            activity.chooserPending = true;
            activity.mainHandler.postDelayed(new TaskRunnable(activity, 27), 10000L);
        }
    }
}
