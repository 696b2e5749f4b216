/*
 * IOException whose message is also kept in the public error field.
 */
package app.policy5;

import java.io.IOException;

public final class AudioCatalogException extends IOException {
    public final String error;

    public AudioCatalogException(String what) {
        super(what);
        this.error = what;
    }
}
