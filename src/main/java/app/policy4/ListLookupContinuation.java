/*
 * Continuation object for RuleUsageReporter.flushQueue: p saves the resumed value in result, sets
 * the sign bit of label and calls flushQueue again with this object.
 */
package app.policy4;

import java.util.List;

public final class ListLookupContinuation extends O3.c_2 {
    public List L$0;
    public int label;
    public Object result;

    public ListLookupContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RuleUsageReporter ruleUsageReporter = RuleUsageReporter.INSTANCE;
        return RuleUsageReporter.flushQueue(this);
    }
}
