/*
 * Stand-in for ContentTransform under its minified name: d is the size transform.
 */
package l;

public class y_2 {
    public Object d;

    public y_2(N_2 enter, O_2 exit) {
    }
}
