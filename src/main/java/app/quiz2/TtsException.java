/*
 * IOException for speech failures; the constructor taking an int ignores that int and skips the
 * message check.
 */
package app.quiz2;

import java.io.IOException;

import X3.Intrinsics;

public final class TtsException extends IOException {
    public TtsException(String str) {
        super(str);
        Intrinsics.e("message", str);
    }

    public TtsException(String str, int i) {
        super(str);
    }
}
