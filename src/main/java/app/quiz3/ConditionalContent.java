/*
 * Defers drawing one of two resource graphics. invoke ignores its int argument and passes the
 * stored mask with bit 0 set through O.b_2.I. It then calls PrimaryGraphic when variant is 0, and
 * SecondaryGraphic for any other value.
 */
package app.quiz3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final int variant;
    public final int resource;
    public final a0.p_2 modifier;
    public final int changed;

    /**
     * The argument order differs from the field order: the last int selects the variant, and the
     * third int becomes the changed mask.
     */
    public ConditionalContent(int i, a0.p_2 modifier, int i_2, int i_3) {
        this.variant = i_3;
        this.resource = i;
        this.modifier = modifier;
        this.changed = i_2;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        O.s_2 composer_2 = (O.s_2) composer;
        ((Integer) obj1).getClass();
        switch (this.variant) {
            case 0:
                int changed = O.b_2.I(this.changed | 1);
                ResourceGraphicsKt.PrimaryGraphic(this.resource, changed, composer_2, this.modifier);
                return Unit.INSTANCE;
            default:
                int changed_2 = O.b_2.I(this.changed | 1);
                ResourceGraphicsKt.SecondaryGraphic(this.resource, changed_2, composer_2, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
