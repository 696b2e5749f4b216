/*
 * Default values of the home clock's composables, chosen by kind. Kind 26 is the default of
 * ClockWidgetKt.defaultLocal, read where no value is provided: none (null). Kind 27 is the default
 * of the clock's and the scroll panel's float providers (the aside's and the date's fade offset,
 * the panel's enter, exit, margin and x offset): 0.
 */
package app.defaults;

public final class DefaultLambdas implements W3.a_2 {
    public final int kind;

    public DefaultLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 26:
                return null;
            default:
                return 0.0F;
        }
    }
}
