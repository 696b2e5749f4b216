/*
 * Stand-in for the sequence that kotlin.collections.asSequence makes of an Iterable, under its
 * minified name: a real sequence under the minified sequence type.
 */
package I3;

public final class o_2 extends e4.f_2 {
    public o_2(kotlin.sequences.Sequence<?> sequence) {
        super(sequence);
    }
}
