/*
 * Stand-in for the restart lambda of FamilySupportKt's two selection sections under its minified
 * name: when the scope recomposes, kind 4 runs renderProfileSection again and kind 3
 * renderStatusSection.
 */
package H;

public final class i_2 implements W3.e_2 {
    public final a0.p_2 modifier;
    public final W.e_2 content;
    public final int changed;
    public final int kind;

    public i_2(a0.p_2 modifier, W.e_2 content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object f(Object composer, Object force) {
        if (kind == 4) {
            app.family.FamilySupportKt.renderProfileSection(modifier, content, (O.s_2) composer, changed | 1);
        } else {
            app.family.FamilySupportKt.renderStatusSection(modifier, content, (O.s_2) composer, changed | 1);
        }
        return H3.n_2.a;
    }
}
