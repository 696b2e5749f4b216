/*
 * Stand-in for Compose's Density under the invented name the offset and drag lambdas take as their
 * receiver; W0.c_2 (the minified Density) implements it.
 */
package app.units;

public interface Density {
}
