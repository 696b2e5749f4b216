/*
 * Holds the arguments of SettingsSectionKt.SettingsSection and makes that call from f, using f's
 * first argument as the composer and ignoring the second.
 */
package app.quiz3;

import app.settings.SectionModel;

public final class SettingsSectionContent implements W3.e_2 {
    public final int which;
    public final SectionModel section;
    public final String title;
    public final W3.a_2 onOpen;
    public final W3.a_2 onEdit;
    public final W3.a_2 onReset;
    public final W3.a_2 onDismiss;

    /**
     * The `changed` argument is not stored; the flags passed on are always O.b_2.I(1).
     */
    public SettingsSectionContent(SectionModel section, String title, W3.a_2 onOpen, W3.a_2 onEdit, W3.a_2 onReset, W3.a_2 onDismiss, int changed, int which) {
        this.which = which;
        this.section = section;
        this.title = title;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
    }

    @Override // W3.e_2
    public final Object f(Object obj, Object obj2) {
        // Both branches make the same call, so `which` does not affect the result.
        switch (this.which) {
            case 0:
                O.s_2 composer = (O.s_2) obj;
                int flags = O.b_2.I(1);
                SettingsSectionKt.SettingsSection(this.section, this.title, this.onOpen, this.onEdit, this.onReset, this.onDismiss, composer, flags);
                break;
            default:
                O.s_2 composer2 = (O.s_2) obj;
                int flags2 = O.b_2.I(1);
                SettingsSectionKt.SettingsSection(this.section, this.title, this.onOpen, this.onEdit, this.onReset, this.onDismiss, composer2, flags2);
                break;
        }
        return H3.n_2.a;
    }
}
