/*
 * Stand-in for Compose's (resource) Font under its minified name: a is its weight, i its resource
 * id (0 when none), j its style (0 normal, 1 italic).
 */
package O0;

public final class C_2 {
    public x_2 a;
    public int i;
    public int j;
}
