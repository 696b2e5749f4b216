/*
 * Derived-state blocks over one animated float, chosen by kind. Kind 2 is a home tile's "lifted":
 * true while its lift animation is above zero (the tile is focused or entering).
 */
package N;

public final class H_2 implements W3.a_2 {
    public final O.Q0_2 state;
    public final int kind;

    public H_2(O.Q0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            default:
                return Boolean.valueOf(((Number) state.getValue()).floatValue() > 0.0F);
        }
    }
}
