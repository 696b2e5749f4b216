/*
 * Composable dispatcher for a ResultInfo and a modifier. Kind 0 calls
 * ComponentsKt.renderOrderStatus and every other kind calls ComponentsKt.StatusLabel, both with
 * flags from O.b_2.I(1).
 */
package app.quiz3;

import remote.ResultInfo;
import kotlin.jvm.functions.Function2;

public final class PolicyScreenSwitch implements Function2 {
    public final ResultInfo policy;
    public final a0.p_2 modifier;
    public final int kind;

    public PolicyScreenSwitch(ResultInfo policy, a0.p_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.policy = policy;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object first, Object second) {
        O.s_2 composer = (O.s_2) first;
        ((Integer) second).getClass();
        // Any kind other than 0, for example 3, takes the StatusLabel branch; unexpected values
        // raise no error.
        switch (kind) {
            case 0: {
                int changedFlags = O.b_2.I(1);
                ComponentsKt.renderOrderStatus(policy, modifier, composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = O.b_2.I(1);
                ComponentsKt.StatusLabel(policy, modifier, composer, changedFlags);
                break;
            }
        }
        return H3.n_2.a;
    }
}
