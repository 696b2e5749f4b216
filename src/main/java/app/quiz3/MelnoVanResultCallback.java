/*
 * Receives the kids-wall page's answer to Back: "true" when the page closed an open sheet itself,
 * anything else closes the window.
 */
package app.quiz3;

import android.webkit.ValueCallback;

import app.orchard.tv.ui.policy.MelnoVanWebActivity;

public final class MelnoVanResultCallback implements ValueCallback<String> {
    public final MelnoVanWebActivity activity;

    public MelnoVanResultCallback(MelnoVanWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        if (!"true".equals(value) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
