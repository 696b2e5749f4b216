/*
 * Stand-in for Compose's text context-menu helpers under their minified name: I runs the action
 * of a text classification (its first remote action, else its intent), D starts an activity intent
 * (the "process text" items).
 */
package z1;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;

import java.util.List;

public final class e_2 {
    public static void I(Context context, TextClassification classification) {
        List<RemoteAction> actions = classification.getActions();
        try {
            if (!actions.isEmpty()) {
                actions.get(0).getActionIntent().send();
            } else if (classification.getIntent() != null) {
                D(context, classification.getIntent());
            }
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    public static void D(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
