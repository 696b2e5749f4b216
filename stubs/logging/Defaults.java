/*
 * Stand-in for the holder of the structured log's current level under an invented name: the same
 * level as z3.a_2.a, read before the log fields are handed over. 4 is the informational level.
 */
package logging;

public final class Defaults {
    public static int level = z3.a_2.a;
}
