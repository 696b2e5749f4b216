/*
 * The launcher's notification listener. While a parent has it allowed, the system keeps it bound,
 * which brings the process (and with it the guard) back after it is killed, and it is the
 * component through which MediaPauser may read other apps' media sessions. It needs no callbacks
 * of its own.
 */
package app.orchard.tv.guard;

import android.service.notification.NotificationListenerService;

public final class RevivalListener extends NotificationListenerService {
}
