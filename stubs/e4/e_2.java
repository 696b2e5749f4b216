/*
 * Stand-in for kotlin.sequences.FilteringSequence under its minified name: the elements of a
 * sequence for which the predicate gives sendWhen (the real filter / filterNot).
 */
package e4;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 extends f_2 {
    public e_2(Sequence sequence, boolean sendWhen, Object predicate) {
        super(sendWhen ? SequencesKt.filter(sequence, (Function1) predicate) : SequencesKt.filterNot(sequence, (Function1) predicate));
    }
}
