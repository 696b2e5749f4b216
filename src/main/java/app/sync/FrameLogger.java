/*
 * Writes one diagnostic log line when Choreographer delivers the frame callback it is registered
 * for. The line records how long after a start time the frame arrived, plus the activity's window
 * focus, visibility and view-model state.
 */
package app.sync;

import android.os.SystemClock;
import android.view.Choreographer;

import app.diagnostics.Logger;
import app.orchard.tv.MainActivity;

// Logs the activity's state once the next frame is drawn.
public final class FrameLogger implements Choreographer.FrameCallback {
    public final int seconds;
    /**
     * Must come from SystemClock.uptimeMillis, because doFrame subtracts it from that clock;
     * started at 1000 with a frame at 1250, the log reads "frame after 250 ms".
     */
    public final long startMillis;
    public final MainActivity activity;

    public FrameLogger(int seconds, long startMillis, MainActivity activity) {
        this.seconds = seconds;
        this.startMillis = startMillis;
        this.activity = activity;
    }

    /**
     * Ignores frameTimeNanos and reads activity state only now, so the line shows the state at
     * this frame.
     */
    @Override public final void doFrame(long frameTimeNanos) {
        int seconds = this.seconds;
        long clock = this.startMillis;
        MainActivity activity = this.activity;
        boolean screensaverWasActive = MainActivity.screensaverWasActive;
        I3.m_2 level = Logger.buffer;
        Logger.log(seconds + "s: frame after " + (SystemClock.uptimeMillis() - clock) + " ms, draws " + activity.unusedCounter +
                ", focus " + activity.getWindow().getDecorView().hasWindowFocus() + ", shown " + activity.getWindow().getDecorView().isShown() +
                ", state " + activity.i.d + ", apps " + activity.getViewModel().getApps().size() + " loaded " +
                activity.getViewModel().isLoaded() + ", screensaver " + screensaverWasActive + ", overlay " + activity.getViewModel().getUnlockPrompt());
    }
}
