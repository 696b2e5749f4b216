/*
 * Stand-in for Compose's ScrollAxisRange under its minified name: b reads the largest scroll value.
 */
package H0;

public final class h_2 {
    public W3.a_2 b;
}
