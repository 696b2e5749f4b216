/*
 * Zero-argument lambda whose tag picks one of two behaviours over a shared source object and a
 * boolean flag.
 */
package app.background;

public final class BoolOrFloatLambda implements W3.a_2 {
    public final int tag;
    public final boolean flag;
    public final Object source;

    /**
     * Arguments arrive in the order tag, source, flag, which differs from the field order.
     */
    public BoolOrFloatLambda(int tag, Object source, boolean flag) {
        this.tag = tag;
        this.flag = flag;
        this.source = source;
    }

    @Override
    public final Object b() {
        switch (tag) {
            case 0: {
                L.a_2 holder = (L.a_2) source;
                boolean flag = this.flag;
                H3.n_2 result = H3.n_2.a;
                // When flag is false, nothing is sent. Otherwise the unit result is passed to the
                // object returned by holder.i(), if that object is non-null.
                if (!flag) {
                    return result;
                }
                k4.q_2 channel = holder.i();
                if (channel != null) {
                    ((k4.x_2) channel).q(result);
                }
                return result;
            }
            default: {
                m.c_2 animatable = (m.c_2) source;
                // A set flag returns 0.0f at once, without reading the animatable.
                if (flag) {
                    return 0.0f;
                }
                return ((Number) animatable.e()).floatValue();
            }
        }
    }
}
