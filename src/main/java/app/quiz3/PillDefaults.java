/*
 * Defaults of the clock pill (PillButtonContent). localValue is what the pill provides through
 * ClockWidgetKt.defaultLocal to the clock inside it: none, the same as the local's own default
 * (DefaultLambdas kind 26), so the clock reads the same value inside and outside a pill.
 */
package app.quiz3;

public final class PillDefaults {
    public static final Object localValue = null;

    private PillDefaults() {
    }
}
