/*
 * Checked quiz exception that carries only a message; neither constructor stores any other state.
 */
package app.quiz2;

public final class QuizException extends Exception {
    public QuizException(String message) {
        super(message);
        X3.j_2.e("message", message);
    }

    public QuizException(String message, int flags) {
        super(message);
    }
}
