/*
 * Keeps one shared holder built from a TaskDispatcher(3); getLazyValue casts its getValue() result
 * to String.
 */
package app.policy5;

import app.policy3.TaskDispatcher;

/** Holds a lazily computed string value. */
public abstract class LazyConfig {
    public static final H3.k_2 lazyValue = i3.r.L(new TaskDispatcher(3));

    public static String getLazyValue() {
        return (String) lazyValue.getValue();
    }
}
