/*
 * Renders one of two small pieces of UI, chosen in i by $type$inlined, which depends on the
 * constructor used. Variant 0 lays out a column, built from the receiver's a(1.0F) modifier, with
 * the title and an optional subtitle coloured by the focused argument. A track follows whose
 * colour and knob offset depend on the checked flag. Variant 1 lays out a row with a Play icon
 * and, unless icon-only, the label. Its background and content colours depend on whether the
 * GlassToggleState is pressed, and it registers a PressEffect built from the state and the press
 * callback. Both variants return H3.n_2.a.
 */
package app.quiz3;

import app.effects.PressEffect;
import app.backdrop.GlassToggleState;
import app.backdrop.Listener;
import app.theme.AppColors;
import app.theme.AppIconType;
import app.theme.AppIcons;
import app.theme.AppMotion;
import app.theme.AppType;

public final class FocusableItem implements W3.g_2 {
    public final int $type$inlined;
    /**
     * $darkText holds the W3.c_2 press callback in variant 1 and the possibly null subtitle string
     * in variant 0. $lightText is the label or the title, and $this_apply$inlined is the icon-only
     * flag or the checked flag.
     */
    public final Object $darkText;
    public final boolean $this_apply$inlined;
    public final String $lightText;

    public FocusableItem(W3.c_2 onPressedChange, boolean iconOnly, String label) {
        this.$type$inlined = 1;
        this.$darkText = onPressedChange;
        this.$this_apply$inlined = iconOnly;
        this.$lightText = label;
    }

    /**
     * Sets variant 0: str becomes the title, str2 the subtitle stored in $darkText, and focusDecor
     * the flag that colours the track and places the knob.
     */
    public FocusableItem(String str, String str2, boolean focusDecor) {
        this.$type$inlined = 0;
        this.$this_apply$inlined = focusDecor;
        this.$lightText = str;
        this.$darkText = str2;
    }

    @Override
    public final Object i(Object receiver, Object arg, Object composerArg, Object changedArg) {
        // variant 0 is a titled row with a toggle track, any other is the start button
        switch (this.$type$inlined) {
            case 0:
                {
                    String subtitle = (String) this.$darkText;
                    u.a0_2 $this$PolicyFocusRow = (u.a0_2) receiver;
                    boolean focused = (Boolean) arg;
                    O.s_2 composer = (O.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    X3.j_2.e("$this$PolicyFocusRow", $this$PolicyFocusRow);
                    int dirty;
                    // If the caller left both bits under mask 6 clear, they become 4 or 2 from
                    // composer.g on the receiver. Otherwise changed is used as it is.
                    if ((changed & 6) == 0) {
                        dirty = (composer.g($this$PolicyFocusRow) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // This test reads changed, not dirty, so bits 0x30 are filled in only when the
                    // caller left them clear, with 32 or 16 from composer.h on focused.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.h(focused) ? 32 : 16;
                    }
                    // Content is built unless dirty & 0x93 equals exactly 146, e.g. dirty = 0x92.
                    // In that case composer.W() runs instead.
                    if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
                        a0.p_2 weighted = $this$PolicyFocusRow.a(1.0F);
                        u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
                        long keyHash = composer.T;
                        // Folds the 64-bit composer.T into an int by XORing its upper half into
                        // its lower half, e.g. 0x0000000100000002 becomes 3. The track box and the
                        // press row use the same fold.
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        O.n0_2 locals = composer.m();
                        a0.p_2 columnModifier = a0.a_2.c(composer, weighted);
                        z0.k_2.h.getClass();
                        z0.i_2 nodeFactory = z0.j_2.b;
                        composer.f0();
                        // Exactly one of l(nodeFactory) or p0() runs on each pass, chosen by
                        // composer.S, before the policy, locals, key and modifier are applied in
                        // that order.
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        z0.h_2 setMeasurePolicy = z0.j_2.f;
                        O.b_2.F(composer, setMeasurePolicy, columnPolicy);
                        z0.h_2 setLocals = z0.j_2.e;
                        O.b_2.F(composer, setLocals, locals);
                        z0.h_2 setKeyHash = z0.j_2.g;
                        // e1.b_2.G runs only when composer.S is true or composer.Q() differs from
                        // compositeKey, so an unchanged key is not applied again.
                        if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                            e1.b_2.G(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.j_2.d;
                        O.b_2.F(composer, setModifier, columnModifier);
                        K0.P_2 titleBase = AppType.title;
                        long titleSize = O0.s_2.H(17);
                        // The title colour is onAccent when focused and textPrimary otherwise,
                        // with size 17 from O0.s_2.H.
                        K0.P_2 titleStyle = K0.P_2.a(titleBase, focused ? AppColors.onAccent : AppColors.textPrimary,
                                titleSize, null, 0L, null, 0, 0L, 16777212);
                        C.k0_2.b(this.$lightText, null, titleStyle, null, 0, false, 0, 0, composer, 0, 1018);
                        a0.m_2 modifier = a0.m_2.a;
                        // A null subtitle emits no text, only a c0 with a different key, and both
                        // paths close through the shared q(false). A present caption gets size 12,
                        // and when focused its colour is onAccent passed through h0.t_2.c with
                        // 0.72.
                        if (subtitle != null) {
                            composer.c0(959484521);
                            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.i(modifier, 2));
                            K0.P_2 captionBase = AppType.caption;
                            long captionSize = O0.s_2.H(12);
                            C.k0_2.b(subtitle, null,
                                    K0.P_2.a(captionBase,
                                            focused ? h0.t_2.c(0.72F, AppColors.onAccent) : AppColors.textSecondary,
                                            captionSize, null, 0L, null, 0, 0L, 16777212),
                                    null, 0, false, 0, 0, composer, 0, 1018);
                        } else {
                            composer.c0(949147695);
                        }
                        composer.q(false);
                        composer.q(true);
                        // The track starts again from the bare a0.m_2.a rather than from weighted,
                        // so nothing set on the column's modifier carries over. It is sized with
                        // 52 and 28 and shaped by pill.
                        a0.p_2 trackSize = androidx.compose.foundation.layout.d_2.f(
                                androidx.compose.foundation.layout.d_2.l(modifier, 52), 28, 0.0F, 2);
                        B.d_2 pill = B.e_2.a;
                        a0.p_2 trackClip = P.L_2.N(trackSize, pill);
                        boolean checked = this.$this_apply$inlined;
                        // The checked flag sets both the track colour here, accent or
                        // surfaceMuted, and the knob's offset of 24 or 0 below.
                        long trackColor = checked ? AppColors.accent : AppColors.surfaceMuted;
                        B.d_2 rectangle = h0.p_2.a;
                        a0.p_2 trackModifier = androidx.compose.foundation.a_2.b(trackClip, trackColor, rectangle);
                        x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
                        long boxKeyHash = composer.T;
                        int boxKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
                        O.n0_2 boxLocals = composer.m();
                        a0.p_2 boxModifier = a0.a_2.c(composer, trackModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, boxPolicy);
                        O.b_2.F(composer, setLocals, boxLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), boxKey)) {
                            e1.b_2.G(boxKey, composer, boxKey, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, boxModifier);
                        // the knob moves to the right end of the track when checked
                        u.l_2.a(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.i(
                                androidx.compose.foundation.layout.a_2.e(
                                        androidx.compose.foundation.layout.a_2.f(modifier, 3),
                                        checked ? (float) 24 : 0, 0.0F, 2),
                                22), pill), h0.t_2.c, rectangle), composer, 0);
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            default:
                {
                    // Only the three-argument constructor sets variant 1, and it always stores a
                    // W3.c_2 in $darkText, so this cast holds.
                    W3.c_2 onPressedChange = (W3.c_2) this.$darkText;
                    u.o_2 $this$Pressable = (u.o_2) receiver;
                    GlassToggleState state = (GlassToggleState) arg;
                    O.s_2 composer = (O.s_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    X3.j_2.e("$this$Pressable", $this$Pressable);
                    X3.j_2.e("state", state);
                    Boolean pressedKey = state.isPressed();
                    // Bitwise | runs both checks on every pass. A new PressEffect is built and
                    // stored with m0 when state or onPressedChange changed or the slot holds
                    // O.n_2.a, and O.b_2.g then receives it with pressedKey, the current isPressed
                    // value.
                    boolean effectKeysChanged = composer.i(state) | composer.g(onPressedChange);
                    Object effect = composer.Q();
                    O.V_2 empty = O.n_2.a;
                    if (effectKeysChanged || effect == empty) {
                        effect = new PressEffect(state, onPressedChange, null);
                        composer.m0(effect);
                    }
                    O.b_2.g(composer, (W3.e_2) effect, pressedKey);
                    // The background target is accentPressed while pressed and surfaceMuted
                    // otherwise, passed with m.d_2.n(140, 2, standardEasing) and the label
                    // ss-start. The returned O.Q0_2 holder, not a colour, is what Listener
                    // receives.
                    O.Q0_2 background = l.W_2.a(state.isPressed() ? AppColors.accentPressed : AppColors.surfaceMuted,
                            m.d_2.n(140, 2, AppMotion.standardEasing), "ss-start", composer);
                    long contentColor = state.isPressed() ? AppColors.onAccent : AppColors.textPrimary;
                    B.d_2 shape = B.e_2.a(50);
                    a0.m_2 modifier = a0.m_2.a;
                    a0.p_2 clipped = P.L_2.N(modifier, shape);
                    // The drawer is rebuilt only when composer.g reports the background holder as
                    // changed or the slot holds O.n_2.a. Otherwise the stored Listener is
                    // reused.
                    boolean backgroundChanged = composer.g(background);
                    Object drawer = composer.Q();
                    if (backgroundChanged || drawer == empty) {
                        drawer = new Listener(background, 13);
                        composer.m0(drawer);
                    }
                    a0.p_2 drawn = androidx.compose.ui.draw.a_2.a(clipped, (W3.c_2) drawer);
                    float buttonSize = 40;
                    a0.p_2 sized = androidx.compose.foundation.layout.d_2.d(drawn, buttonSize);
                    boolean iconOnly = this.$this_apply$inlined;
                    // Icon-only mode adds d_2.l with the same 40 used for d_2.d and arranges the
                    // row with u.h_2.e. Otherwise a_2.h adds 20 and the row arranges with
                    // u.h_2.g(8).
                    a0.p_2 rowModifier = sized.d(iconOnly ? androidx.compose.foundation.layout.d_2.l(modifier, buttonSize)
                            : androidx.compose.foundation.layout.a_2.h(modifier, 20, 0.0F, 2));
                    a0.g_2 centerVertically = a0.c_2.s;
                    u.Z_2 rowPolicy = u.Y_2.a(iconOnly ? u.h_2.e : u.h_2.g(8), centerVertically, composer, 48);
                    long keyHash = composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 locals = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, rowModifier);
                    z0.k_2.h.getClass();
                    z0.i_2 nodeFactory = z0.j_2.b;
                    composer.f0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, rowPolicy);
                    O.b_2.F(composer, z0.j_2.e, locals);
                    z0.h_2 setKeyHash = z0.j_2.g;
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                        e1.b_2.G(compositeKey, composer, compositeKey, setKeyHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    AppIcons.Icon(AppIconType.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
                    // The label is emitted only when iconOnly is false. Both paths open a c0 that
                    // the following q(false) closes.
                    if (!iconOnly) {
                        composer.c0(-1207053075);
                        K0.P_2 labelStyle = K0.P_2.a(AppType.label, contentColor, 0L, null, 0L, null, 0, 0L, 16777214);
                        C.k0_2.b(this.$lightText, null, labelStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    } else {
                        composer.c0(1192567031);
                    }
                    composer.q(false);
                    composer.q(true);
                    return H3.n_2.a;
                }
        }
    }
}
