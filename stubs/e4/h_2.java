/*
 * Stand-in for kotlin.sequences.SequencesKt under its minified name.
 */
package e4;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 {
    /** asSequence(iterator) */
    public static f_2 B0(Iterator iterator) {
        return new f_2(SequencesKt.asSequence(iterator));
    }

    /** toList */
    public static List D0(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
