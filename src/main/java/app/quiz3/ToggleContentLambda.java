/*
 * Forwards captured option-button arguments to RewardScreens.OptionButton each time f is called
 * with a composer; the incoming integer is only unboxed.
 */
package app.quiz3;

public final class ToggleContentLambda
implements W3.e_2 {
    public final boolean $enabled;
    public final a0.p_2 $modifier;
    public final W3.a_2 $onClick;
    public final String $text;
    public final int $$changed;
    public final boolean $checked;
    public final boolean $dense;
    public final int $$default;

    /**
     * The parameters follow the order in which they are later passed to OptionButton, with the two
     * flag integers last.
     */
    public ToggleContentLambda(final String $text, final boolean $enabled,
                               final boolean $checked,
                               final W3.a_2 $onClick,
                               final a0.p_2 $modifier, final boolean $dense,
                               final int $$changed, final int $$default) {
        this.$text = $text;
        this.$enabled = $enabled;
        this.$checked = $checked;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$dense = $dense;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object f(Object o, final Object o2) {
        final O.s_2 composer = (O.s_2) o;
        ((Number) o2).intValue();
        // $$changed has bit 0 set before going through O.b_2.I (for example, 0x30 becomes 0x31),
        // while $$default is passed unchanged.
        RewardScreens.ActionButton(this.$text, this.$enabled, this.$checked,
                                   this.$onClick, this.$modifier, this.$dense, composer,
                                   O.b_2.I(this.$$changed |
                                           0x1), this.$$default);
        return H3.n_2.a;
    }
}
