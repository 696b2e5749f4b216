/*
 * Stand-in for Guava's ImmutableList holder under its minified name: j is the empty list.
 */
package p3;

public final class G_2 {
    public static final E_2 j = Y_2.m;
}
