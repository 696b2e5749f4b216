/*
 * Staggered progress: the animatable's value minus 0.05 per step of index % count, divided by 0.6,
 * then passed through P.M_2.v with bounds 0 and 1. For example, index 3, count 10 and value 0.45
 * give 0.5.
 */
package app.home;

public final class ProgressFraction implements W3.a_2 {
    public final m.c_2 animatable;
    public final int index;
    public final int count;

    public ProgressFraction(m.c_2 animatable, int i, int i2) {
        this.animatable = animatable;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object b() {
        return Float.valueOf(P.M_2.v((((Number) this.animatable.e()).floatValue() - ((float) (this.index % this.count)) * 0.05f) / 0.6f, 0.0f, 1.0f));
    }
}
