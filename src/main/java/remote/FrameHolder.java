/*
 * A wallpaper frame ready to show: the frame itself and its frosted copy for the glass panels.
 */
package remote;

import android.graphics.Bitmap;

public final class FrameHolder {
    public final Bitmap frame;
    public final Bitmap extraFrame;

    public FrameHolder(Bitmap frame, Bitmap extraFrame) {
        this.frame = frame;
        this.extraFrame = extraFrame;
    }
}
