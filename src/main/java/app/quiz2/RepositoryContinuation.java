/*
 * Holds resume state for CloudQuizPreparer.collectQuestions. p stores the resumed value in result,
 * sets the sign bit of label, and calls collectQuestions again with itself.
 */
package app.quiz2;

public final class RepositoryContinuation extends O3.c_2 {
    public final CloudQuizPreparer this$0;
    public Object result;
    public int label;

    public RepositoryContinuation(CloudQuizPreparer cloudQuizPreparer, O3.c_2 continuation) {
        super(continuation);
        this.this$0 = cloudQuizPreparer;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectQuestions(null, this);
    }
}
