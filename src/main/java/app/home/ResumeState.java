/*
 * Records the value passed to p, sets the sign bit of label, and calls owner.load with null, null,
 * 0 and this object, so load receives this state back.
 */
package app.home;

public final class ResumeState extends O3.c_2 {
    public String title;
    public String subtitle;
    public long elapsed;
    public long startOffset;
    public Object result;
    public int label;
    public final ContentLoader owner;

    public ResumeState(ContentLoader contentLoader, O3.c_2 continuation) {
        super(continuation);
        this.owner = contentLoader;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, 0L, this);
    }
}
