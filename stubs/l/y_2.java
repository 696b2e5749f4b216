/*
 * Stand-in for ContentTransform under its minified name: d is the size transform.
 */
package l;

public class y_2 {
    public final N_2 a;
    public final O_2 b;
    public Object d;

    public y_2(N_2 enter, O_2 exit) {
        this.a = enter;
        this.b = exit;
    }
}
