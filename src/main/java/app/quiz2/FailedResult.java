/*
 * QuestionRecord when QuizConfigSync.applyConfig could not save the config or the source config.
 */
package app.quiz2;

public final class FailedResult implements QuestionRecord {
    @Override
    public boolean equals(Object o) {
        return o instanceof FailedResult;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "SaveFailed";
    }
}
