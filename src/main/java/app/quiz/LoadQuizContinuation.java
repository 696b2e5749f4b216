/*
 * Suspend frame passed to BatchGenerator.generateBatches; when the frame resumes, step hands
 * control back to that call.
 */
package app.quiz;

import continuations.SuspendFrame;
import coroutines.Resumable;
import java.util.List;
import runtime.RegexPattern;

public final class LoadQuizContinuation extends SuspendFrame {
    public int labelStep;
    public Object result;
    public int resultFlags;
    public String cacheKey;
    public String cloudKey;
    public String packageKey;
    public Request sourceRef;
    public ProviderMeta loader;
    public int depth;
    public int index;
    public int count;
    public RegexPattern lock;
    public int limit;
    public int total;
    public long millis;
    public List levels;
    public List packages;
    public int pendingIndex;
    public int size;

    /**
     * Stores the resumed value in result and sets the top bit of resultFlags, keeping its other
     * bits. It then re-enters generateBatches with null arguments and this frame.
     */
    @Override
    public final Object step(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        BatchGenerator generator = BatchGenerator.INSTANCE;
        return BatchGenerator.generateBatches(null, null, null, null, 0L, null, this);
    }

    public LoadQuizContinuation(Resumable continuation) {
        super(continuation);
    }
}
