/*
 * Stand-in for a minified holder of a tile dimension: a is the height of the label line under an
 * icon (the search results' cell is this plus the icon size), in dp.
 */
package b3;

public final class a_2 {
    public static final float a = 28;
}
