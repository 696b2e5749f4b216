/*
 * Stand-in for Compose's TargetBasedAnimation under the name StateActionCallback uses: an
 * animation from initialValue to targetValue by a spec (animations jump to their target in the
 * stand-in).
 */
package app.animation;

public class ScreenScope {
    public final Object spec;
    public final Object converter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;

    public ScreenScope(Object spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
