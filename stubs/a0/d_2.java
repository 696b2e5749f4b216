/*
 * Stand-in for BiasAlignment under its minified name: an Alignment given by its gravity.
 */
package a0;

public class d_2 extends h_2 {
    public d_2(int gravity) {
        super(gravity);
    }
}
