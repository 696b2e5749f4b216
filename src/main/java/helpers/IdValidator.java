/*
 * The dream's broadcast receiver (kind 2, the only one built): the screen going off ends the dream
 * it belongs to.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.dreams.DreamService;

public final class IdValidator extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public IdValidator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2 && "android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ((DreamService) owner).finish();
        }
    }
}
