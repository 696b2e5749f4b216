/*
 * Holds resume state for CloudQuizPreparer.prepareIfReady. p records the resumed value, sets the
 * sign bit of label and re-enters prepareIfReady with itself. The L$, J$ and I$ slots are never
 * touched by p.
 */
package app.quiz2;

public final class SpeechContinuation extends O3.c_2 {
    public String L$0;
    public q4.a_2 L$1;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final CloudQuizPreparer this$0;

    public SpeechContinuation(CloudQuizPreparer cloudQuizPreparer, O3.c_2 continuation) {
        super(continuation);
        this.this$0 = cloudQuizPreparer;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepareIfReady(null, 0L, this);
    }
}
