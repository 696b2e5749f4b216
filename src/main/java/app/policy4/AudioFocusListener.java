/*
 * Receives audio-focus changes from the platform. VoicePolicy registers kind 0 and QuizAudioFocus
 * registers kind 1. Only kind 1 acts, logging focus loss for the quiz; the other kinds only read a
 * scope field and return.
 */
package app.policy4;

import android.media.AudioManager;

import app.diagnostics.Logger;
import app.quiz2.PlaybackSupport;
import collections.ArrayDeque;
import scopes.ContextScope;

/**
 * Kind 1 logs focus loss for quiz audio; the other kinds ignore focus changes.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;

    public AudioFocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.kind) {
            case 0:
                {
                    ContextScope scope = VoicePolicy.scope;
                    return;
                }
            case 1:
                // AudioManager reports focus loss as negative codes, so this covers every kind of
                // loss and also zero, while gains are positive and ignored.
                if (focusChange <= 0) {
                    ArrayDeque buffer = Logger.buffer;
                    Logger.log("quiz-audio: focus lost (" + focusChange + ")");
                }
                return;
            default:
                {
                    ContextScope scope = PlaybackSupport.scope;
                    return;
                }
        }
    }
}
