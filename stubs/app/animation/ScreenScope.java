/*
 * Stand-in for Compose's TargetBasedAnimation under the name StateActionCallback uses: an
 * animation from initialValue to targetValue by a spec (animations jump to their target in the
 * stand-in).
 */
package app.animation;

public class ScreenScope {
    public ScreenScope(Object spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
    }
}
