/*
 * Stand-in for ContentScale under its minified name: b is Crop, c Fit.
 */
package x0;

public final class i_2 {
    public static final Object b = "Crop";
    public static final Object c = "Fit";
}
