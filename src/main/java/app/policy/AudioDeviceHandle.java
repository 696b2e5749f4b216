/*
 * The screensaver's remote-control handle: the keys a dreaming screensaver keeps for itself
 * instead of waking up. The volume keys go to the TV's audio output (the music stream) and the
 * dream goes on; Right (or Next) skips to the next queued film and Up asks for a new film. Each
 * film key moves session, a StateFlow of steps the film players collect: its sign tells what was
 * asked (negative: skip, positive: new film), its size only makes every press a new value. 0 is
 * the start, before any press.
 */
package app.policy;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import remote.AppEnvironment;

public final class AudioDeviceHandle {
    public final k4.H_2 session = k4.y_2.b(0);
    private int presses;

    /** defaults: the default-arguments mask of the constructor it was built from (all at their defaults). */
    public AudioDeviceHandle(int defaults) {
    }

    /** True when the key was handled here (the dream must not end on it). */
    public final boolean handleKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        switch (code) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_MUTE: {
                Context app = AppEnvironment.app;
                if (event.getAction() == KeyEvent.ACTION_DOWN && app != null) {
                    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                    if (audio != null) {
                        int direction = code == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE
                                : code == KeyEvent.KEYCODE_VOLUME_DOWN ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_TOGGLE_MUTE;
                        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
                    }
                }
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    session.setValue(-(++presses));
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    session.setValue(++presses);
                }
                return true;
            default:
                return false;
        }
    }
}
