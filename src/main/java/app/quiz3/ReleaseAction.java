/*
 * Dispose callback whose a() releases a shared resource chosen by kind. Kind 0 clears
 * KidsGuard.pendingRefresh. Kind 1 tears down the SoundPlayer pool and its cached state, then
 * stops speech. Kinds 2 and 3 only stop speech, and any other kind does nothing.
 */
package app.quiz3;

import android.media.SoundPool;
import android.os.Handler;
import app.policy3.KidsGuard;
import app.quiz2.PlaybackSupport;

/** Dispose callbacks; {@code kind} selects what is released. */
public final class ReleaseAction implements O.G_2 {
    /**
     * Fixed at construction; picks the branch in a.
     */
    public final int kind;

    public ReleaseAction(int kind) {
        this.kind = kind;
    }

    private final void release() {
    }

    private final void clear() {
    }

    private final void reset() {
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                {
                    Handler handler = KidsGuard.mainHandler;
                    KidsGuard.pendingRefresh = false;
                    return;
                }
            case 1:
                {
                    SoundPool soundPool = SoundPlayer.soundPool;
                    if (soundPool != null) {
                        // The static fields below are reset whether or not a pool existed, so a
                        // later call finds null and skips release.
                        soundPool.release();
                    }
                    SoundPlayer.soundPool = null;
                    SoundPlayer.context = null;
                    SoundPlayer.soundIds.clear();
                    SoundPlayer.lastSound = null;
                    SoundPlayer.lastPlayTime = 0L;
                    m4.c_2 session = PlaybackSupport.scope;
                    // Speech is stopped only after the sound state is cleared.
                    PlaybackSupport.stopSpeaking();
                    return;
                }
            case 2:
                {
                    m4.c_2 session = PlaybackSupport.scope;
                    PlaybackSupport.stopSpeaking();
                    return;
                }
            case 3:
                {
                    m4.c_2 session = PlaybackSupport.scope;
                    PlaybackSupport.stopSpeaking();
                    return;
                }
            default:
                return;
        }
    }
}
