/*
 * A dialog shown over the home screen; BackgroundTaskLambda kind 3 shows it.
 */
package app.overlay;

import android.app.Dialog;
import android.content.Context;

public class OverlayDialog extends Dialog {
    public OverlayDialog(Context context) {
        super(context);
    }
}
