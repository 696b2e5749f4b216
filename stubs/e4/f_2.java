/*
 * Stand-in for the sequence that kotlin.sequences.asSequence makes of an Iterator (a constrained,
 * once-only sequence) under its minified name: a real sequence under the minified type. The other
 * sequence stand-ins (e4.e_2, T3.i_2, I3.o_2) extend it.
 */
package e4;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class f_2 implements Sequence<Object> {
    private final Sequence<?> sequence;

    public f_2(Sequence<?> sequence) {
        this.sequence = sequence;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) sequence.iterator();
    }
}
