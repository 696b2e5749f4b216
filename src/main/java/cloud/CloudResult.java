/*
 * The answer to a session started from the cloud setup form: it started (success), the parent
 * must confirm it first (needsConfirmation, with the message to show), or it failed (message).
 */
package cloud;

public final class CloudResult {
    public final boolean success;
    public final boolean needsConfirmation;
    public final String message;

    public CloudResult(boolean success, boolean needsConfirmation, String message) {
        this.success = success;
        this.needsConfirmation = needsConfirmation;
        this.message = message;
    }
}
