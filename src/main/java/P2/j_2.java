/*
 * No-argument default blocks, chosen by kind. Kind 23 is a home tile's default alpha provider: a
 * tile that no drag has lifted out of its grid is drawn fully opaque.
 */
package P2;

public final class j_2 implements W3.a_2 {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            default:
                return Float.valueOf(1.0F);
        }
    }
}
