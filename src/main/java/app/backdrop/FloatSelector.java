/*
 * Wraps an Animatable as a Function0. Every variant returns the Float form of the Number from
 * animatable.e(), except variant 8, which returns whether that value is above 0.99.
 */
package app.backdrop;

import app.animation.Animatable;

import app.garden.funcs.Function0;

public final class FloatSelector implements Function0 {
    /**
     * Only 8 changes the result; any other value, including one with no matching case, returns the
     * float.
     */
    public final int variant;
    public final Animatable animatable;

    /**
     * Takes the animatable before the variant, the reverse of the field order.
     */
    public FloatSelector(Animatable animatable, int variant) {
        this.variant = variant;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 2:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 3:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 4:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 5:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 6:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 7:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 8:
                // The comparison is strict: 0.995 gives true, and 0.99 gives false.
                return Boolean.valueOf(((Number) this.animatable.e()).floatValue() > 0.99f);
            case 9:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            case 10:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
            default:
                return Float.valueOf(((Number) this.animatable.e()).floatValue());
        }
    }
}
