/*
 * Stand-in for the minified holder of the structured log's current level: the compiled code reads
 * a_2.a before it hands its log fields over. 4 is the informational level.
 */
package z3;

public final class a_2 {
    public static int a = 4;
}
