/*
 * The read-aloud page's mic (CaptureScreenContent): a focusable button held with the remote's OK,
 * its press starting a take (onPress) and its release ending it (onRelease). The label tells that
 * the mic is held, the take is being checked or scored (busy), or that the microphone must be
 * allowed first (permission); while recording, the input level shows beside it.
 */
package app.quiz3;

import android.view.KeyEvent;

import app.drag.child.PolicyHelpers;
import app.orchard.tv.R;
import app.theme.TextStyles;

public final class CaptureControls {
    private CaptureControls() {
    }

    public static void show(boolean busy, boolean enabled, boolean permission, float level, W3.a_2 onPress, W3.a_2 onRelease,
            O.s_2 composer, int changed) {
        composer.c0(-1152950611);
        String label = PolicyHelpers.stringResource(permission ? R.string.record_permission_needed
                : busy ? R.string.quiz_mic_recording : R.string.quiz_mic_hold, composer);
        a0.p_2 mic = androidx.compose.ui.input.key.a_2.a(androidx.compose.foundation.a_2.i(
                androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 24, 12), enabled, 0), (W3.c_2) wrapped -> {
            KeyEvent event = ((r0.b_2) wrapped).a;
            int code = event.getKeyCode();
            if (!enabled || code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER) {
                return Boolean.FALSE;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                onPress.b();
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                onRelease.b();
            }
            return Boolean.TRUE;
        });
        mic = androidx.compose.ui.focus.a_2.b(mic, PolicyQuizScreenKt.focus(composer, Boolean.TRUE));
        String shown = busy && level > 0.0F ? label + " " + Math.round(level * 100) + "%" : label;
        C.k0_2.b(shown, mic, TextStyles.subtitle, null, 0, false, 1, 0, composer, 0, 1018);
        composer.q(false);
    }
}
