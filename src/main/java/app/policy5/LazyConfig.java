/*
 * Keeps one shared holder of the policy-video manifest URL (PolicyVideoConfig), made on first
 * read; getLazyValue casts its getValue() result to String.
 */
package app.policy5;


/** Holds a lazily computed string value. */
public abstract class LazyConfig {
    public static final H3.k_2 lazyValue = i3.r.L((W3.a_2) PolicyVideoConfig::manifestUrl);

    public static String getLazyValue() {
        return (String) lazyValue.getValue();
    }
}
