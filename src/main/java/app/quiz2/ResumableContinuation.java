/*
 * Stores the state of one suspended QuizDocSync.refresh call.
 */
package app.quiz2;

public final class ResumableContinuation extends O3.c_2 {
    public long firstLong;
    public long secondLong;
    public q4.a_2 lock;
    public int savedInt;
    public Object result;
    public int label;
    public final QuizDocSync owner;

    public ResumableContinuation(QuizDocSync owner, O3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Records the resumed value and sets the sign bit of label before handing itself back to
        // owner.refresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
