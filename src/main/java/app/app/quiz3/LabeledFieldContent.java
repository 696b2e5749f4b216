/*
 * Replays a RewardScreens.StepButton call with the stored arguments. It passes O.b_2.I of flags with bit 1
 * set; the changed argument is unboxed and otherwise ignored.
 */
package app.quiz3;

public final class LabeledFieldContent implements W3.e_2 {
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final float width;
    public final W3.a_2 onClick;
    public final int flags;

    public LabeledFieldContent(String label, String hint, boolean enabled, boolean readOnly, float width,
            W3.a_2 onClick, int flags) {
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.width = width;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = O.b_2.I(this.flags | 1);
        RewardScreens.StepButton(this.label, hint, enabled, readOnly, width, onClick, composer, updatedFlags);
        return H3.n_2.a;
    }
}
