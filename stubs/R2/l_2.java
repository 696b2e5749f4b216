/*
 * Stand-in for the "has a value" case of the sealed result R2.n_2 under its minified name: a is
 * the value.
 */
package R2;

public final class l_2 extends n_2 {
    public Object a;
}
