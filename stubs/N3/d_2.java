/*
 * Stand-in for the restricted (empty-context) variant of N3.e_2 under its minified name.
 */
package N3;

public final class d_2 extends e_2 {
    public d_2(M3.c_2 completion) {
        super(completion, M3.i_2.i);
    }
}
