/*
 * Stand-in for Compose's DeadKeyCombiner under its minified name: a is the accent of the last dead
 * key, waiting to combine with the next character (null when none).
 */
package C;

public final class a0_2 {
    public Integer a;
}
