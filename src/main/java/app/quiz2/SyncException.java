/*
 * IOException subtype carrying only a message.
 */
package app.quiz2;

import java.io.IOException;

public final class SyncException extends IOException {
    public SyncException(String message) {
        super(message);
    }
}
