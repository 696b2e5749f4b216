/*
 * Stores the resumed result, sets the sign bit of label with Integer.MIN_VALUE and re-enters
 * QuizRepository.planSource with null and this continuation, returning whatever planSource
 * returns.
 */
package app.quiz3;

import app.data.QuizRepository;

public final class ResultContinuation extends O3.c_2 {
    public Object result;
    public int label;
    public final QuizRepository this$0;

    public ResultContinuation(QuizRepository quizRepository, M3.c_2 continuation) {
        super(continuation);
        this.this$0 = quizRepository;
    }

    @Override
    public final Object p(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.planSource(null, this);
    }
}
