/*
 * Derived-state blocks over two animated floats, chosen by kind. Kind 19 is a home tile's "ring
 * shown": the focus ring exists while either its fade (first) or its grow-in (second) is above
 * zero, so it stays until both have run out.
 */
package C;

public final class o_2 implements W3.a_2 {
    public final O.Q0_2 first;
    public final int kind;
    public final O.Q0_2 second;

    public o_2(O.Q0_2 first, int kind, O.Q0_2 second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object b() {
        switch (kind) {
            default:
                return Boolean.valueOf(((Number) first.getValue()).floatValue() > 0.0F
                        || ((Number) second.getValue()).floatValue() > 0.0F);
        }
    }
}
