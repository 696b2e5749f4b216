/*
 * Keeps the launcher's process in the foreground with an ongoing notification, so that the guard,
 * the local policy's ticker and the web admin server are not stopped while another app is in
 * front. start is how the boot receiver runs it, after a boot or an update of the app; the app's
 * own start (MainActivity) does not run it.
 */
package app.orchard.tv.guard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public final class GuardForegroundService extends Service {
    public static final String CHANNEL = "guard";
    /** True while the service is started (read by the setup health check). */
    public static volatile boolean running;

    public static void start(Context context) {
        Intent intent = new Intent(context, GuardForegroundService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Guard", NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_lock_lock).setContentTitle("Guard").setOngoing(true).build());
        running = true;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
