/*
 * Stand-in for kotlin's sequence classes that share this minified name (the generator sequence
 * of Regex.findAll, and a transforming sequence made with a kind, a transform and a source):
 * a real sequence under the minified type.
 */
package T3;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 extends e4.f_2 {
    public i_2(Sequence sequence) {
        super(sequence);
    }

    /** The transforming form: map(source, transform); kind is the merged class's tag. */
    public i_2(int kind, Object transform, Sequence source) {
        super(SequencesKt.map(source, (Function1) transform));
    }
}
