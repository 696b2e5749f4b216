/*
 * Stand-in for Compose's FontFamily under its minified name: the base of the font list (n_2), the
 * default (f_2) and the generic named families (z_2).
 */
package O0;

public abstract class j_2 {
}
