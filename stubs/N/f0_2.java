/*
 * Stand-in for Compose's TextPreparedSelectionState under its minified name: a is the horizontal
 * position (cachedX) that up/down cursor moves keep; any other command clears it.
 */
package N;

public final class f0_2 {
    public Float a;
}
