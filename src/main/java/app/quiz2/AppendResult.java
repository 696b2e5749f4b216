/*
 * QuestionRecord when QuizConfigSync.applyConfig stored the remote config.
 */
package app.quiz2;

public final class AppendResult implements QuestionRecord {
    public static final AppendResult INSTANCE = new AppendResult();

    private AppendResult() {
    }

    @Override
    public String toString() {
        return "Applied";
    }
}
