/*
 * Ends the read-aloud recorder's take when its DisposableEffect leaves the composition: stop2
 * releases the recorder and zeroes the level (nothing happens when no take is running). Both
 * kinds do the same.
 */
package app.quiz3;

import app.quiz2.ReadAloudRecorder;

public final class ForwardingDisposable implements O.DisposableEffectResult {
    public final ReadAloudRecorder recorder;

    public ForwardingDisposable(ReadAloudRecorder recorder, int kind) {
        this.recorder = recorder;
    }

    @Override
    public final void dispose() {
        recorder.stop2();
    }
}
