/*
 * Continuation object for StudyFocusReporter.flushQueue carrying two ints, a q4.a_2 and a list; p
 * saves the resumed value, sets label's sign bit and calls flushQueue again with itself.
 */
package app.policy4;

import java.util.List;

public final class ListCollectContinuation extends O3.c_2 {
    public int I$0;
    public int I$1;
    public q4.a_2 L$0;
    public List L$1;
    public int label;
    public Object result;

    public ListCollectContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StudyFocusReporter studyFocusReporter = StudyFocusReporter.INSTANCE;
        return StudyFocusReporter.flushQueue(this);
    }
}
