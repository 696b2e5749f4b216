/*
 * Checked exception wrapping a RecordError, whose constant name becomes the exception message.
 */
package app.quiz2;

import app.quiz.RecordError;

public final class RecorderException extends Exception {
    public final RecordError reason;

    public RecorderException(RecordError recordError) {
        super(recordError.name());
        this.reason = recordError;
    }
}
