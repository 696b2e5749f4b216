/*
 * Brings up the installer's confirmation page of an install session: kind 4 starts the confirm
 * intent as a new task and tells WallpaperManager that the page of that session came up, so its
 * watchdog stands down. A refused start leaves the watchdog to fail the session.
 */
package dispatch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.wallpaper.download.WallpaperManager;

public final class ConfirmTask implements Runnable {
    public final Context context;
    public final int sessionId;
    public final Intent confirmIntent;

    public ConfirmTask(Context context, int sessionId, Intent confirmIntent, int kind) {
        this.context = context;
        this.sessionId = sessionId;
        this.confirmIntent = confirmIntent;
    }

    @Override
    public void run() {
        try {
            context.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            WallpaperManager.confirmShown = sessionId;
        } catch (RuntimeException e) {
            Log.w("PlanYourTVUpdates", "confirmation page of session " + sessionId + " refused: " + e);
        }
    }
}
