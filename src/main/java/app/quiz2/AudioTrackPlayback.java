/*
 * Coroutine body with two modes fixed by the constructor. Mode 0 releases an AudioTrack once
 * playback is over and reports the request id to PlaybackSupport.onPlaybackDone. Mode 1 plays a
 * byte array through PracticeAnswerGate.playAudio, passing the string held in an O.a0_2 state.
 * Each invoke builds a fresh copy through k and runs that copy.
 */
package app.quiz2;

import android.media.AudioTrack;

import h4.CoroutineScope;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import H3.Unit;
import r0.ResultUtils;

public final class AudioTrackPlayback extends SuspendLambda implements Function2 {
    /**
     * Set to 0 by the AudioTrack constructor and to 1 by the byte-array constructor; it picks the
     * branch in invoke, k and invokeSuspend.
     */
    public final int label;
    public final long trackId;
    public final Object track;
    public Object audioBytes;

    public AudioTrackPlayback(long j, AudioTrack audioTrack, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.trackId = j;
        this.track = audioTrack;
    }

    @Override // W3.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0: {
                AudioTrackPlayback audioTrackPlayback = (AudioTrackPlayback) k((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.a;
                // Mode 0 runs the body only for its effect and always returns Unit, discarding
                // whatever invokeSuspend returned.
                audioTrackPlayback.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((AudioTrackPlayback) k((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch (this.label) {
            case 0: {
                AudioTrackPlayback audioTrackPlayback = new AudioTrackPlayback(this.trackId, (AudioTrack) this.track, continuation);
                audioTrackPlayback.audioBytes = obj;
                return audioTrackPlayback;
            }
            default:
                return new AudioTrackPlayback((byte[]) this.audioBytes, this.trackId, (O.a0_2) this.track, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                ResultUtils.b0(obj);
                long j = this.trackId;
                // When trackId still equals the current requestId, the release goes through
                // PlaybackSupport.releaseTrack; a stale track is released here instead, and any
                // throwable from release is caught and passed to ResultUtils.r.
                if (j == PlaybackSupport.requestId.get()) {
                    m4.c_2 scope = PlaybackSupport.scope;
                    PlaybackSupport.releaseTrack((AudioTrack) this.track);
                } else {
                    try {
                        ((AudioTrack) this.track).release();
                    } catch (Throwable th) {
                        ResultUtils.r(th);
                    }
                }
                // Reached from both branches, so the id is reported whether or not the track was
                // still current.
                PlaybackSupport.onPlaybackDone(j);
                return Unit.a;
            }
            default: {
                ResultUtils.b0(obj);
                long j2 = this.trackId;
                byte[] bArr = (byte[]) this.audioBytes;
                O.a0_2 state = (O.a0_2) this.track;
                // Mode 1 passes false as the second argument and reads the state's value when the
                // body runs, not when the lambda was built.
                return PracticeAnswerGate.playAudio(bArr, false, j2, (String) state.getValue());
            }
        }
    }

    public AudioTrackPlayback(byte[] bArr, long j, O.a0_2 state, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.audioBytes = bArr;
        this.trackId = j;
        this.track = state;
    }
}
