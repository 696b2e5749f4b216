/*
 * Draws one pressable card or row for the variant chosen by kind: an app entry with a banner and
 * label, a box that passes the pressed flag to a content lambda, or a member or subject row with
 * an avatar, a name and an optional check. The caller supplies the pressable receiver, a
 * GlassToggleState and the composer. Every colour choice combines the fixed $selected flag with
 * state.isPressed(). Each variant opens one layout node and sets its measure policy, local map,
 * key hash and modifier, in that order. It then emits the children, closes the node with
 * composer.q(true) and returns H3.n_2.a.
 */
package app.quiz3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.backdrop.GlassToggleState;
import app.launcher.AppEntry;
import app.policy.CloudMember;
import app.policy.FamilyMember;
import theme.ColorTokens;
import theme.Motion;
import theme.TextStyles;

/** Content of the pressable cards and rows; {@code kind} selects the variant. */
public final class PressableRowContent implements W3.g_2 {
    /**
     * Picks the branch in i. Values 0, 1 and 2 select their own variants, and any other value
     * falls to the default subject row.
     */
    public final int kind;
    /**
     * This flag is final, so only the press state can change between calls on one instance; a
     * different selection needs a new object.
     */
    public final boolean $selected;
    /**
     * The runtime type must match kind: AppEntry for 0, W.e_2 for 1, CloudMember for 2 and
     * FamilyMember for anything else. i casts it without a check, so a mismatch throws
     * ClassCastException.
     */
    public final Object $item;

    public PressableRowContent(int kind, Object item, boolean selected) {
        this.kind = kind;
        this.$selected = selected;
        this.$item = item;
    }

    /**
     * obj is the u.o_2 receiver, obj2 the GlassToggleState and obj3 the composer; no branch ever
     * reads obj4.
     */
    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    AppEntry appEntry = (AppEntry) this.$item;
                    u.o_2 pressable = (u.o_2) obj;
                    GlassToggleState state = (GlassToggleState) obj2;
                    O.s_2 composer = (O.s_2) obj3;
                    X3.j_2.e("$this$Pressable", pressable);
                    X3.j_2.e("state", state);
                    boolean selected = this.$selected;
                    // A press counts only on a selected card, so an unselected card keeps its
                    // faint look while pressed.
                    boolean highlighted = state.isPressed() && selected;
                    // The background target has three cases: h0.t_2.c at alpha 0.06 when
                    // unselected, ColorTokens.accent when selected and pressed, and alpha 0.1 when
                    // selected but idle. The result is read through getValue() when the modifier
                    // is built.
                    O.Q0_2 background = l.W_2.a(!selected ? h0.t_2.c(0.06F, h0.t_2.c) : highlighted ? ColorTokens.accent : h0.t_2.c(0.1F, h0.t_2.c),
                            m.d_2.n(160, 2, Motion.standardEasing), "study-app-card-bg", composer);
                    // The text colour uses the same three-way split as the background: muted at
                    // 0.72 alpha when unselected, onAccent on the accent fill, and plain text
                    // otherwise.
                    long textColor = !selected ? h0.t_2.c(0.72F, ColorTokens.muted) : highlighted ? ColorTokens.onAccent : ColorTokens.text;
                    a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.a,
                            B.e_2.b(16)), ((h0.t_2) background.getValue()).a_3, h0.p_2.a), 56, 0.0F, 2), 14, 8);
                    a0.g_2 centerVertically = a0.c_2.s;
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
                    long keyHash = composer.T;
                    // Folds the 64-bit composer.T into an int by XOR of its high and low halves.
                    // For T = 0x0000000100000002 this gives 1 ^ 2 = 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, modifier);
                    z0.k_2.h.getClass();
                    z0.i_2 constructor = z0.j_2.b;
                    // Emit the row node
                    composer.f0();
                    // When composer.S is true the node is built from constructor. Otherwise p0 is
                    // called, and the setters below write onto the existing node.
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, rowPolicy);
                    O.b_2.F(composer, z0.j_2.e, localMap);
                    z0.h_2 setKeyHash = z0.j_2.g;
                    // The key hash is written only when composer.S is set or X3.j_2.a finds that
                    // composer.Q() does not match it, so an unchanged value is not rewritten on
                    // every pass.
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
                        e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    // The row's children follow in this order: the banner for the package, a
                    // spacer sized 12 by d_2.l, then the label.
                    RewardScreens.AppIcon(appEntry.packageName, composer, 0);
                    u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 12));
                    String label = appEntry.label;
                    K0.P_2 textStyle = K0.P_2.a(TextStyles.bodyLarge, textColor, 0L, O0.x_2.p, 0L, null, 0, 0L, 16777210);
                    // The weight is the literal 1.0F, so this guard never calls v.a_2.a. Replacing
                    // the literal with zero or a negative value would make it fire.
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // LayoutWeightElement with weight 1 and fill true gives the label the space
                    // left over after the banner and spacer.
                    C.k0_2.b(label, new LayoutWeightElement(1.0F, true), textStyle, null, 2, false, 1, 0, composer, 1597440, 936);
                    // Each f0 in this class is matched by exactly one q(true) before its break,
                    // and this call closes the row node.
                    composer.q(true);
                    break;
                }
            case 1:
                {
                    W.e_2 content = (W.e_2) this.$item;
                    u.o_2 pressable = (u.o_2) obj;
                    GlassToggleState state = (GlassToggleState) obj2;
                    O.s_2 composer = (O.s_2) obj3;
                    X3.j_2.e("$this$Pressable", pressable);
                    X3.j_2.e("state", state);
                    // The border colour follows the app-card rule: border at 0.35 alpha when
                    // unselected, accent when selected and pressed, and border at 0.7 when
                    // selected but idle. Unlike the other variants, this colour is computed
                    // directly and does not go through l.W_2.a.
                    a0.p_2 modifier = androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.c,
                            B.e_2.b(8)), !this.$selected ? h0.t_2.c(0.35F, ColorTokens.border) : state.isPressed() ? ColorTokens.accent : h0.t_2.c(0.7F, ColorTokens.border),
                            h0.p_2.a);
                    x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
                    long keyHash = composer.T;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, modifier);
                    z0.k_2.h.getClass();
                    z0.i_2 constructor = z0.j_2.b;
                    // Emit the box node
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, boxPolicy);
                    O.b_2.F(composer, z0.j_2.e, localMap);
                    z0.h_2 setKeyHash = z0.j_2.g;
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
                        e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    // The W.e_2 from $item receives state.isPressed() and emits everything inside
                    // the box.
                    content.e(state.isPressed(), composer, 0);
                    composer.q(true);
                    break;
                }
            case 2:
                {
                    CloudMember cloudMember = (CloudMember) this.$item;
                    u.o_2 pressable = (u.o_2) obj;
                    GlassToggleState state = (GlassToggleState) obj2;
                    O.s_2 composer = (O.s_2) obj3;
                    X3.j_2.e("$this$Pressable", pressable);
                    X3.j_2.e("state", state);
                    // Member rows ignore $selected for the fill: it is accent while pressed and
                    // h0.t_2.c at alpha 0.1 otherwise. The foreground switches between onAccent
                    // and text on the same condition.
                    long backgroundColor = state.isPressed() ? ColorTokens.accent : h0.t_2.c(0.1F, h0.t_2.c);
                    m.r easing = Motion.standardEasing;
                    O.Q0_2 background = l.W_2.a(backgroundColor, m.d_2.n(160, 2, easing), "cloud-subject-row-bg", composer);
                    O.Q0_2 foreground = l.W_2.a(state.isPressed() ? ColorTokens.onAccent : ColorTokens.text, m.d_2.n(160, 2, easing), "cloud-subject-row-fg", composer);
                    boolean selected = this.$selected;
                    // The avatar ring colour has four cases: tintAlpha when selected and pressed,
                    // dimmedOverlay when selected and idle, onAccent at 0.16 alpha when unselected
                    // and pressed, and h0.t_2.f when unselected and idle.
                    long borderColor = selected ? state.isPressed() ? FamilyScreensKt.tintAlpha : FamilyScreensKt.dimmedOverlay : state.isPressed() ? h0.t_2.c(0.16F, ColorTokens.onAccent) : h0.t_2.f;
                    a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.a,
                            B.e_2.b(16)), ((h0.t_2) background.getValue()).a_3, h0.p_2.a), 14, 8);
                    a0.g_2 centerVertically = a0.c_2.s;
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(12), centerVertically, composer, 54);
                    long keyHash = composer.T;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, modifier);
                    z0.k_2.h.getClass();
                    z0.i_2 constructor = z0.j_2.b;
                    // Emit the row node
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, rowPolicy);
                    O.b_2.F(composer, z0.j_2.e, localMap);
                    z0.h_2 setKeyHash = z0.j_2.g;
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
                        e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    FamilyScreensKt.showAvatar(cloudMember.name, cloudMember.avatarUrl, j4.j_2.g(androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 36), 1, borderColor, B.e_2.a), composer,
                            0);
                    String name = cloudMember.name;
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    K0.P_2 textStyle = TextStyles.bodyLarge;
                    long fontSize = O0.s_2.H(16);
                    C.k0_2.b(name, weight,
                            K0.P_2.a(textStyle, ((h0.t_2) foreground.getValue()).a_3, fontSize, null, 0L, null, 0, 0L, 16777212), null, 0,
                            false, 0, 0, composer, 0, 1016);
                    // Each branch opens a group with its own key, so a row with the check and a
                    // row without it are different groups. The shared q(false) after the if closes
                    // whichever group was opened, so both branches must keep exactly one c0.
                    if (selected) {
                        composer.c0(139611112);
                        FamilyScreensKt.checkRow(0, composer, state.isPressed());
                    } else {
                        composer.c0(-21141723);
                    }
                    composer.q(false);
                    composer.q(true);
                    break;
                }
            default:
                {
                    // Same layout, colours and grouping as the member row, but the avatar comes
                    // from memberAvatar with the whole FamilyMember, and the state labels and group
                    // keys differ.
                    FamilyMember subjectItem = (FamilyMember) this.$item;
                    u.o_2 pressable = (u.o_2) obj;
                    GlassToggleState state = (GlassToggleState) obj2;
                    O.s_2 composer = (O.s_2) obj3;
                    X3.j_2.e("$this$Pressable", pressable);
                    X3.j_2.e("state", state);
                    long backgroundColor = state.isPressed() ? ColorTokens.accent : h0.t_2.c(0.1F, h0.t_2.c);
                    m.r easing = Motion.standardEasing;
                    O.Q0_2 background = l.W_2.a(backgroundColor, m.d_2.n(160, 2, easing), "subject-row-bg", composer);
                    O.Q0_2 foreground = l.W_2.a(state.isPressed() ? ColorTokens.onAccent : ColorTokens.text, m.d_2.n(160, 2, easing), "subject-row-fg", composer);
                    boolean selected = this.$selected;
                    long borderColor = selected ? state.isPressed() ? FamilyScreensKt.tintAlpha : FamilyScreensKt.dimmedOverlay : state.isPressed() ? h0.t_2.c(0.16F, ColorTokens.onAccent) : h0.t_2.f;
                    a0.p_2 modifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.a,
                            B.e_2.b(16)), ((h0.t_2) background.getValue()).a_3, h0.p_2.a), 14, 8);
                    a0.g_2 centerVertically = a0.c_2.s;
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(12), centerVertically, composer, 54);
                    long keyHash = composer.T;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 localMap = composer.m();
                    a0.p_2 materialized = a0.a_2.c(composer, modifier);
                    z0.k_2.h.getClass();
                    z0.i_2 constructor = z0.j_2.b;
                    // Emit the row node
                    composer.f0();
                    if (composer.S) {
                        composer.l(constructor);
                    } else {
                        composer.p0();
                    }
                    O.b_2.F(composer, z0.j_2.f, rowPolicy);
                    O.b_2.F(composer, z0.j_2.e, localMap);
                    z0.h_2 setKeyHash = z0.j_2.g;
                    if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
                        e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    O.b_2.F(composer, z0.j_2.d, materialized);
                    FamilyScreensKt.memberAvatar(subjectItem, j4.j_2.g(androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 36), 1, borderColor, B.e_2.a), composer, 0);
                    String name = subjectItem.displayName;
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    K0.P_2 textStyle = TextStyles.bodyLarge;
                    long fontSize = O0.s_2.H(16);
                    C.k0_2.b(name, weight,
                            K0.P_2.a(textStyle, ((h0.t_2) foreground.getValue()).a_3, fontSize, null, 0L, null, 0, 0L, 16777212), null, 0,
                            false, 0, 0, composer, 0, 1016);
                    if (selected) {
                        composer.c0(-1095620460);
                        FamilyScreensKt.checkRow(0, composer, state.isPressed());
                    } else {
                        composer.c0(337426137);
                    }
                    composer.q(false);
                    composer.q(true);
                    break;
                }
        }
        // Every branch falls through to this return, so i gives back the same H3.n_2.a for any
        // kind.
        return H3.n_2.a;
    }
}
