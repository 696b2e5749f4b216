/*
 * Stand-in for Compose's text MeasurePolicy (with links) under its minified name: a says whether
 * the link children are measured and placed (shouldMeasureLinks).
 */
package C;

public final class s0_2 {
    public final W3.a_2 a;

    public s0_2(W3.a_2 shouldMeasureLinks) {
        this.a = shouldMeasureLinks;
    }
}
