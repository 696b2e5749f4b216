/*
 * Stand-in for Compose's KeyCommand under its minified name: one editing or cursor command that a
 * key maps to; i (editsText) says whether it changes the text, so a read-only field ignores it.
 */
package C;

public final class g0_2 {
    public boolean i;
}
