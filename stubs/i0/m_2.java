/*
 * Stand-in for Compose's DoubleFunction (a color space transfer function) under its minified name.
 */
package i0;

public interface m_2 {
    double c(double x);
}
