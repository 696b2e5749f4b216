/*
 * Stand-in for DisposableEffectScope under its minified name.
 */
package O;

public final class H_2 implements DisposableEffectScope, app.runtime.DisposableEffectScope {
    public static final H_2 INSTANCE = new H_2();
}
