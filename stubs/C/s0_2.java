/*
 * Stand-in for Compose's text MeasurePolicy (with links) under its minified name: a says whether
 * the link children are measured and placed (shouldMeasureLinks).
 */
package C;

public final class s0_2 {
    public W3.a_2 a;
}
