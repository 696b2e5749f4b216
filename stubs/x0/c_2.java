/*
 * Stand-in for Compose's AlignmentLineKt under its minified name: a is FirstBaseline.
 */
package x0;

public final class c_2 {
    public static final l_2 a = new l_2("FirstBaseline");
}
