/*
 * IOException carrying an UpdateFailure kind so catch sites can branch on it; message is
 * null-checked, failure is not.
 */
package app.garden;

import checks.Intrinsics;

import java.io.IOException;

/** Failed to update. */
public final class UpdateException extends IOException {

    public final UpdateFailure failure;

    public UpdateException(UpdateFailure failure, String message) {
        super(message);
        Intrinsics.checkNotNullParameter("message", message);
        this.failure = failure;
    }
}
