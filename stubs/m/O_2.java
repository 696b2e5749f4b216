/*
 * Stand-in for RepeatMode under its minified name.
 */
package m;

public enum O_2 {
    Restart,
    Reverse
}
