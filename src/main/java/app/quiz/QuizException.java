/*
 * Checked exception carrying a message and a cause; the constructor that takes an Exception cause
 * rejects a null message after calling super.
 */
package app.quiz;

import runtime.Intrinsics;

/** Quiz failure with a message and a cause. */
public final class QuizException extends Exception {
    public QuizException(String message, Exception cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter("message", message);
    }

    public QuizException(String message, Throwable cause) {
        super(message, cause);
    }
}
