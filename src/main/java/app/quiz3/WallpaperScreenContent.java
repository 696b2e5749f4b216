/*
 * Invoking it renders ComponentsKt.PinPad with the identifier, index, enabled flag and four
 * callbacks captured at construction, passing along the composer it receives.
 */
package app.quiz3;

public final class WallpaperScreenContent implements W3.e_2 {
    public final String lockId;
    public final Integer index;
    public final boolean enabled;
    public final W3.c_2 onSelect;
    public final W3.a_2 onDismiss;
    public final W3.a_2 onConfirm;
    public final W3.a_2 onClose;
    public final int changedBits;

    public WallpaperScreenContent(String lockId, Integer index, boolean enabled, W3.c_2 onSelect, W3.a_2 onDismiss, W3.a_2 onConfirm, W3.a_2 onClose, int changedBits) {
        this.lockId = lockId;
        this.index = index;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
        this.changedBits = changedBits;
    }

    @Override // W3.e_2
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags given to PinPad come from the stored changedBits with bit 0 forced on, passed
        // through O.b_2.I; the incoming changed argument does not contribute to them.
        int changed = O.b_2.I(this.changedBits | 1);
        ComponentsKt.PinPad(this.lockId, this.index, this.enabled, this.onSelect, this.onDismiss, this.onConfirm, this.onClose, composer, changed);
        return H3.n_2.a;
    }
}
