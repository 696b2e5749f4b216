/*
 * Holds resume state for the static CloudQuizPreparer.prepareRound. p stores the resumed value,
 * sets the sign bit of label and re-enters prepareRound with null, 0 and itself. Unlike the other
 * continuations it holds no preparer reference, and p leaves the typed L$ slots and J$0 untouched.
 */
package app.quiz2;

import app.quiz.QuizCloudLevel;
import app.quiz.QuizRoundPlan;
import quiz.QuizConfig;
import quiz.QuizConfigDocument;

public final class LoadContinuation extends O3.c_2 {
    public QuizRoundPlan L$0;
    public QuizCloudLevel L$1;
    public QuizConfigDocument L$2;
    public QuizConfig L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public long J$0;
    public Object result;
    public int label;

    public LoadContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CloudQuizPreparer cloudQuizPreparer = CloudQuizPreparer.INSTANCE;
        return CloudQuizPreparer.prepareRound(null, 0L, this);
    }
}
