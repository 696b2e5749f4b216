/*
 * Stand-in for BoxScopeInstance under its minified name.
 */
package androidx.compose.foundation.layout;

public final class b_2 extends u.o_2 {
    public static final b_2 a = new b_2();
}
