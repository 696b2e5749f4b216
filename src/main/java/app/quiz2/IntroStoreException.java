/*
 * An IOException that also keeps its message in the reason field.
 */
package app.quiz2;

import java.io.IOException;

public final class IntroStoreException extends IOException {
    public final String reason;

    public IntroStoreException(final String str) {
        super(str);
        this.reason = str;
    }
}
