/*
 * Stand-in for AnnotatedString.Builder's MutableRange under its minified name: an annotation
 * (a style or link, item) from start to end (Integer.MIN_VALUE while still open) with its tag;
 * a(defaultEnd) makes the finished range, closing an open one at defaultEnd.
 */
package K0;

public final class c_2 {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public c_2(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public e_2 a(int defaultEnd) {
        int e = end == Integer.MIN_VALUE ? defaultEnd : end;
        if (e == Integer.MIN_VALUE) {
            throw new IllegalStateException("Item.end should be set first");
        }
        return new e_2(item, start, e, tag);
    }
}
