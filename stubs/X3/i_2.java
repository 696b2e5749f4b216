/*
 * Stand-in for the owner class that the minified function references name (X3.i_2.class): a
 * plain marker class.
 */
package X3;

public final class i_2 {
}
