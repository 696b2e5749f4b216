/*
 * Stand-in for Compose's KeyboardOptions under its minified name: a is the IME action (-1 when
 * unspecified); the stand-in's text field (C.r) reports every IME action to its KeyboardActions.
 */
package C;

public final class n0_2 {
    public final int a;

    public n0_2(int mask) {
        this.a = -1;
    }
}
