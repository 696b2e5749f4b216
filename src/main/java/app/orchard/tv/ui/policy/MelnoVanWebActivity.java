/*
 * Hosts the kids wall page in a full-window WebView on a forced-light, white window, and counts
 * itself into FamilyStore.holdCount while it is shown. onCreate takes the hold, builds a white
 * layout with the WebView hidden under a loading text, and starts the load through startLoad.
 * onStop and onDestroy release the hold through releaseHold. Back, whether from the key or from
 * the page's own back link, runs a script that closes an open parent sheet or media config inside
 * the page. File chooser results arrive through onActivityResult and are handed to the pending
 * filePathCallback.
 */
package app.orchard.tv.ui.policy;

import app.tasks.PageRequest;

import H3.n_2;

import app.policy4.FamilyStore;

import X3.j_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.quiz3.MelnoVanResultCallback;
import app.quiz3.MelnoVanWebClient;
import web.KidsWallChromeClient;

import r0.c_2;

// Shows the kids wall page in a window of its own, with its own WebView.
public final class MelnoVanWebActivity extends Activity {
    public WebView webView;
    public TextView loadingText;
    public volatile boolean destroyed;
    /**
     * Pending file chooser callback for the page. This class answers it at most once, either with
     * the parsed URIs in onActivityResult or with null in onDestroy, and clears it each time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Whether this window has added one to FamilyStore's hold count; it is
    // released at most once.
    public boolean holdsCounter;
    public boolean chooserPending;
    public final PageRequest startLoad = new PageRequest(this, 3);

    public static final int noCode = 0;

    // Back is handed to the page: an open sheet or media config is closed with
    // an Escape key event, and the script reports whether it did so.
    @Override
    public final void onBackPressed() {
        WebView webView = this.webView;
        // With no WebView yet, or after onDestroy has cleared it, Back simply closes the window.
        if (webView == null) {
            finish();
        } else {
            webView.evaluateJavascript("\n(function () {\n  var root = document.getElementById('parentCenterRoot');\n  var sheet = document.getElementById('parentSheetRoot');\n  var inConfig = root && root.classList.contains('parent-media-config-root');\n  if (sheet || inConfig) {\n    document.dispatchEvent(new KeyboardEvent('keydown', {\n      key: 'Escape', bubbles: true, cancelable: true\n    }));\n    return true;\n  }\n  return false;\n})()\n",
                    new MelnoVanResultCallback(this));
        }
    }

    // Handles the page's own planyourtv-melnovan: links; "back" acts like the
    // Back key. Returns false for any other scheme.
    public static final boolean handleWallUri(MelnoVanWebActivity activity, Uri uri) {
        if (!j_2.a(uri.getScheme(), "planyourtv-melnovan")) {
            return false;
        }
        // Every URI with this scheme returns true whatever its host, but only the host back
        // triggers an action.
        if (j_2.a(uri.getHost(), "back")) {
            WebView webView = activity.webView;
            if (webView == null) {
                activity.finish();
            } else {
                webView.evaluateJavascript("\n(function () {\n  var root = document.getElementById('parentCenterRoot');\n  var sheet = document.getElementById('parentSheetRoot');\n  var inConfig = root && root.classList.contains('parent-media-config-root');\n  if (sheet || inConfig) {\n    document.dispatchEvent(new KeyboardEvent('keydown', {\n      key: 'Escape', bubbles: true, cancelable: true\n    }));\n    return true;\n  }\n  return false;\n})()\n",
                        new MelnoVanResultCallback(activity));
            }
        }
        return true;
    }

    // Forces the light (non-night) UI mode for this window.
    @Override
    public final void attachBaseContext(Context context) {
        j_2.e("newBase", context);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // 48 is the night-mode mask and 16 selects night off, so a device set to dark still
        // renders this window light.
        configuration.uiMode = (configuration.uiMode & ~48) | 16;
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    public final void releaseHold() {
        // The flag is cleared before the shared count is touched, so repeated calls (onStop then
        // onDestroy) subtract only once.
        if (!holdsCounter) {
            return;
        }
        holdsCounter = false;
        synchronized (FamilyStore.lock) {
            int holdCount = FamilyStore.holdCount;
            // The count stays at zero rather than going negative.
            if (holdCount > 0) {
                holdCount--;
                FamilyStore.holdCount = holdCount;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 19287 is handled as a file chooser result; every other code goes to
        // the default handler.
        if (requestCode == 19287) {
            ValueCallback<Uri[]> valueCallback = this.filePathCallback;
            // The callback is cleared before it is invoked, so onDestroy cannot answer it a second
            // time. parseResult yields null for a cancelled pick.
            this.filePathCallback = null;
            Uri[] parseResult = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            Object result = null;
            if (valueCallback != null) {
                // An exception thrown by the callback is caught and does not propagate out of
                // onActivityResult.
                try {
                    valueCallback.onReceiveValue(parseResult);
                    result = n_2.a;
                } catch (Throwable th) {
                    result = c_2.r(th);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag stops the same window from being counted twice in FamilyStore.holdCount.
        if (!this.holdsCounter) {
            this.holdsCounter = true;
            synchronized (FamilyStore.lock) {
                FamilyStore.holdCount++;
            }
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        getWindow().setStatusBarColor(-1);
        getWindow().setNavigationBarColor(-1);
        // Dark status and navigation bar icons on the white background.
        int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            systemUiVisibility |= 8192;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            systemUiVisibility |= 16;
        }
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(-1);
        WebView webView = new WebView(this);
        webView.setBackgroundColor(-1);
        // The WebView starts gone (8), and the centred loading text, added to the frame after it,
        // sits on top.
        webView.setVisibility(8);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // File URLs are blocked for the page, while content URIs stay readable.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // Mode 1 never allows http resources on an https page, and cache mode -1 is the default
        // cache policy.
        settings.setMixedContentMode(1);
        settings.setCacheMode(-1);
        settings.setSupportMultipleWindows(false);
        // Force dark is switched off on every API level that has it, matching the light
        // configuration set in attachBaseContext.
        if (Build.VERSION.SDK_INT >= 29) {
            webView.setForceDarkAllowed(false);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            webView.getSettings().setAlgorithmicDarkeningAllowed(false);
        } else if (Build.VERSION.SDK_INT >= 29) {
            webView.getSettings().setForceDark(0);
        }
        webView.setWebViewClient(new MelnoVanWebClient(this));
        webView.setWebChromeClient(new KidsWallChromeClient(this));
        frameLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        TextView textView = new TextView(this);
        textView.setText("\u2026");
        textView.setTextColor(Color.parseColor("#5A6B7A"));
        textView.setTextSize(15.0f);
        textView.setGravity(17);
        frameLayout.addView(textView, new FrameLayout.LayoutParams(-1, -1));
        setContentView(frameLayout);
        this.webView = webView;
        this.loadingText = textView;
        // startLoad runs last, after both views are stored in their fields, so anything it reads
        // from them is already set.
        this.startLoad.run();
    }

    @Override
    public final void onDestroy() {
        // destroyed is volatile, so other threads see it set before teardown. Pending main-thread
        // messages are dropped next, so none of them runs against the destroyed WebView.
        this.destroyed = true;
        releaseHold();
        this.mainHandler.removeCallbacksAndMessages(null);
        try {
            ValueCallback<Uri[]> valueCallback = this.filePathCallback;
            if (valueCallback != null) {
                // A pending chooser is answered with null, as WebChromeClient expects every
                // file-chooser callback to receive a value. Any exception from it is caught.
                valueCallback.onReceiveValue(null);
            }
        } catch (Throwable th) {
            c_2.r(th);
        }
        this.filePathCallback = null;
        WebView webView = this.webView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                // The WebView is detached from its parent before stopLoading and destroy. The
                // field is then nulled, so Back and the lifecycle methods find no WebView.
                viewGroup.removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        this.webView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        WebView webView = this.webView;
        if (webView != null) {
            // Lets the WebView pause what it can while the window is not in front; onResume
            // resumes it.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
    }

    // The hold is taken again when a stopped window starts; the flag keeps the first start after
    // onCreate from counting it twice.
    @Override
    public final void onStart() {
        super.onStart();
        if (!this.holdsCounter) {
            this.holdsCounter = true;
            synchronized (FamilyStore.lock) {
                FamilyStore.holdCount++;
            }
        }
    }

    // The hold is released whenever the window stops, not only on destroy.
    @Override
    public final void onStop() {
        releaseHold();
        super.onStop();
    }
}
