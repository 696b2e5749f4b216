/*
 * Picks one of two callbacks at call time, based on a boolean fixed at construction. Variant 0
 * runs action when condition is true and alternative otherwise. Variant 1 calls the Function1
 * alternative with an empty string when condition is true, and runs action otherwise.
 */
package app.quiz3;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
    public final int variant;
    public final boolean condition;
    public final Function0 action;
    /**
     * Typed as Function so it can hold either callback shape. The cast in invoke relies on variant
     * matching the constructor that was used.
     */
    public final Function alternative;

    public ConditionalAction(boolean z, Function0 action, Function0 alternative) {
        this.variant = 0;
        this.condition = z;
        this.action = action;
        this.alternative = alternative;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function0 alternative = (Function0) this.alternative;
                (this.condition ? this.action : alternative).invoke();
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) this.alternative;
                if (this.condition) {
                    callback.invoke("");
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the first constructor, but alternative takes a string argument, and variant 1
     * selects the second branch.
     */
    public ConditionalAction(boolean z, Function1 alternative, Function0 action) {
        this.variant = 1;
        this.condition = z;
        this.alternative = alternative;
        this.action = action;
    }
}
