/*
 * Receives the HDMI-CEC one touch play broadcast (app.orchard.tv.action.ONE_TOUCH_PLAY, sent by the
 * TV's CEC service or over adb with the input id in android.media.tv.extra.INPUT_ID) and hands it
 * to CecInputSwitcher, which opens the matching input tile.
 */
package app.diagnostics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CecReceiver extends BroadcastReceiver {
    public static final String ACTION_ONE_TOUCH_PLAY = "app.orchard.tv.action.ONE_TOUCH_PLAY";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The switch setting and the kids state (whose allowlist may keep the input closed) are read
        // from the preferences when the launcher has not loaded them.
        app.settings.Settings.init(context);
        app.kids.KidsModeState.load(context);
        CecInputSwitcher.handleOneTouchPlay(context, intent);
    }
}
