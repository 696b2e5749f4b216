/*
 * Lazily computed launcher settings, by kind. Kind 26 tells whether apps are started by their
 * component alone instead of a MAIN intent: Xiaomi's TV system refuses MAIN intents from a
 * third-party home for some of its own apps.
 */
package ui;

import android.os.Build;

public final class UiLambda implements W3.a_2 {

    public UiLambda(int kind) {
    }

    @Override
    public final Object b() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
