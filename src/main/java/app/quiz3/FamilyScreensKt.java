/*
 * The family screens: the member chips and rows (avatar, name, check mark) of the child switcher,
 * and the PIN steps of the switch overlay. An avatar is a coloured disc with the member's initial,
 * its colour picked from avatarColors by the name. The overlay's PIN pad works like the parent PIN
 * pad (PinScreenKt): digits are appended while the pad is not locked, up to six; at six the pad
 * locks, the code is checked against the chosen member's switch PIN (FamilyManager.verifyPin), and
 * a right code runs onApprove while a wrong one clears the pad and shows why.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;
import app.policy.FamilyMember;
import app.policy2.FamilyManager;
import theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import java.util.List;

public final class FamilyScreensKt {
    public static final List avatarColors = I3.n_2.s0(new Object[]{h0.p_2.e(4283215696L), h0.p_2.e(4294940672L),
            h0.p_2.e(4282339765L), h0.p_2.e(4293467747L), h0.p_2.e(4288423856L), h0.p_2.e(4280391411L)});
    /** Ring of a selected member while pressed. */
    public static final long tintAlpha = h0.t_2.c(0.9F, ColorTokens.onAccent);
    /** Ring of a selected member at rest. */
    public static final long dimmedOverlay = h0.t_2.c(0.55F, ColorTokens.onAccent);

    private FamilyScreensKt() {
    }

    /** The avatar colour of a name: the same name always gets the same colour. */
    public static final long avatarColor(String name) {
        int index = Math.floorMod(name == null ? 0 : name.hashCode(), avatarColors.size());
        return (Long) avatarColors.get(index);
    }

    /** A member's avatar: a disc in the member's colour with the name's first letter. */
    public static final void showAvatar(String name, String avatarUrl, a0.p_2 modifier, O.s_2 composer, int changed) {
        String initial = name == null || name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase();
        a0.p_2 disc = androidx.compose.foundation.a_2.b(modifier, avatarColor(name), B.e_2.a);
        W3.f_2 letter = (scope, letterComposer, letterChanged) -> {
            C.k0_2.b(initial, null, TextStyles.label, null, 0, false, 1, 0, (O.s_2) letterComposer, 0, 1018);
            return H3.n_2.a;
        };
        u.c_2.box(composer, disc, a0.c_2.i, W.k_2.e(-1467230113, letter, composer));
    }

    public static final void memberAvatar(FamilyMember member, a0.p_2 modifier, O.s_2 composer, int changed) {
        showAvatar(member.displayName, member.avatarImage, modifier, composer, changed);
    }

    /** The check mark of the chosen row, brighter while the row is pressed. */
    public static final void checkRow(int changed, O.s_2 composer, boolean pressed) {
        long tint = pressed ? ColorTokens.onAccent : ColorTokens.textPrimary;
        StatusBanner.icon(StatusIcon.Check, tint, 20.0F, null, 0.0F, composer, 0, 24);
    }

    /** The subject chip of a cloud member: avatar and name, clickable and focusable. */
    public static final void deviceTile(String name, String avatarUrl, androidx.compose.ui.focus.FocusRequester focus,
            Object onClick, Object onFocus, Object onScroll, Object onSelectFirst, a0.p_2 modifier, float width,
            float scale, boolean locked, Object onSelect, O.s_2 composer, int changed) {
        W3.f_2 content = (scope, tileComposer, tileChanged) -> {
            O.s_2 c = (O.s_2) tileComposer;
            showAvatar(name, avatarUrl, androidx.compose.foundation.layout.d_2.i(a0.m_2.a, width), c, 0);
            C.k0_2.b(name, null, TextStyles.label, null, 2, false, 1, 0, c, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, modifier, !locked, focus instanceof f0.s_2 ? (f0.s_2) focus : null, scale, null, null, name,
                W.k_2.e(-1018305521, content, composer), composer, 0, 0);
    }

    /** The subject chip of a family member on the device. */
    public static final void memberTile(FamilyMember member, androidx.compose.ui.focus.FocusRequester focus, Object onClick,
            Object onFocus, Object onScroll, Object onSelectFirst, a0.p_2 modifier, float width, float scale,
            boolean locked, Object onSelect, O.s_2 composer, int changed) {
        deviceTile(member.displayName, member.avatarImage, focus, onClick, onFocus, onScroll, onSelectFirst, modifier, width,
                scale, locked, onSelect, composer, changed);
    }

    /** Erases the last digit of the switch overlay's PIN while the pad is not locked. */
    public static final void deleteLastChar(O.a0_2 locked, O.a0_2 digits, O.a0_2 error) {
        PinScreenKt.eraseDigit(locked, digits, error);
    }

    /**
     * One digit on the switch overlay's PIN pad. member holds the member being switched to (a
     * FamilyMember or its user id); a right six-digit code runs onApprove.
     */
    public static final void appendMemberPinDigit(O.a0_2 locked, O.a0_2 digits, O.a0_2 error, O.a0_2 attempts,
            O.a0_2 member, h4.x_2 scope, W3.a_2 onApprove, char digit) {
        if ((Boolean) locked.getValue() || ((String) digits.getValue()).length() >= 6) {
            return;
        }
        digits.setValue((String) digits.getValue() + digit);
        error.setValue(null);
        if (((String) digits.getValue()).length() < 6) {
            return;
        }
        String code = (String) digits.getValue();
        digits.setValue("");
        Object target = member.getValue();
        String userId = target instanceof FamilyMember ? ((FamilyMember) target).userId : (String) target;
        if (userId != null && FamilyManager.verifyPin(userId, code)) {
            onApprove.b();
        } else {
            Object tries = attempts.getValue();
            attempts.setValue(tries instanceof Integer ? (Integer) tries + 1 : 1);
            error.setValue(app.orchard.tv.R.string.pin_wrong);
        }
    }

    /** Back from the overlay's PIN step to the member list (CloudSubjectSwitchOverlay$backToList). */
    public static final void resetPinFields(O.a0_2 busy, O.a0_2 mode, O.a0_2 pin, O.a0_2 error) {
        if (Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        mode.setValue(ViewMode.LIST);
        pin.setValue("");
        error.setValue(null);
    }

    /** Erases the last digit on the overlay's PIN step (CloudSubjectSwitchOverlay$erase). */
    public static final void deletePinDigit(O.a0_2 busy, O.a0_2 mode, O.a0_2 pin, O.a0_2 error) {
        String code = (String) pin.getValue();
        if (Boolean.TRUE.equals(busy.getValue()) || mode.getValue() != ViewMode.PIN || code.isEmpty()) {
            return;
        }
        pin.setValue(code.substring(0, code.length() - 1));
        error.setValue(null);
    }

    /**
     * One digit on the overlay's PIN step (CloudSubjectSwitchOverlay$type). At six digits the code is
     * checked against the chosen member's switch PIN: a right code runs onApprove, a wrong one clears
     * the pad, counts the attempt and shows wrongPin; with no member chosen it shows failed.
     */
    public static final void appendPinDigit(O.a0_2 busy, O.a0_2 mode, O.a0_2 pin, O.a0_2 error, O.a0_2 member,
            h4.x_2 scope, O.a0_2 attempts, String wrongPin, String failed, W3.a_2 onApprove, char digit) {
        String code = (String) pin.getValue();
        if (Boolean.TRUE.equals(busy.getValue()) || mode.getValue() != ViewMode.PIN || code.length() >= 6) {
            return;
        }
        code = code + digit;
        pin.setValue(code);
        error.setValue(null);
        if (code.length() < 6) {
            return;
        }
        pin.setValue("");
        Object target = member.getValue();
        String userId = target instanceof FamilyMember ? ((FamilyMember) target).userId : (String) target;
        if (userId == null) {
            error.setValue(failed);
        } else if (FamilyManager.verifyPin(userId, code)) {
            onApprove.b();
        } else {
            Object tries = attempts.getValue();
            attempts.setValue(tries instanceof Integer ? (Integer) tries + 1 : 1);
            error.setValue(wrongPin);
        }
    }

    /** A tile of the family screens: its label as a button of the given size, then its trailing content. */
    public static final void tileContent(String label, f0.s_2 focus, W3.a_2 onClick, W3.a_2 onDone, W3.a_2 onFocus,
            W3.a_2 onClear, a0.p_2 modifier, float width, float height, boolean enabled, W3.c_2 onKey, W.e_2 trailing,
            O.s_2 composer, int changed, int defaults) {
        ClockPanelKt.labeledButton(label, enabled ? onClick : () -> H3.n_2.a, width, focus, false, false, false, height, null,
                false, null, null, composer, 0, 0, 0);
        if (trailing != null) {
            trailing.f(composer, 0);
        }
    }

    /**
     * One digit typed on the switch overlay's PIN step with the keyboard: at six digits the code is
     * checked against the chosen member's switch PIN; a right code runs onApprove, a wrong one clears
     * the pad and shows why.
     */
    public static final void appendDigit(O.a0_2 busy, O.a0_2 mode, O.a0_2 pin, O.a0_2 error, O.a0_2 member, h4.x_2 scope,
            kotlin.jvm.functions.Function0 onApprove, char digit) {
        String code = (String) pin.getValue();
        if (Boolean.TRUE.equals(busy.getValue()) || mode.getValue() != ViewMode.PIN || code.length() >= 6) {
            return;
        }
        code = code + digit;
        pin.setValue(code);
        error.setValue(null);
        if (code.length() < 6) {
            return;
        }
        pin.setValue("");
        Object target = member.getValue();
        String userId = target instanceof FamilyMember ? ((FamilyMember) target).userId : (String) target;
        if (userId != null && FamilyManager.verifyPin(userId, code)) {
            onApprove.invoke();
        } else {
            error.setValue(app.orchard.tv.R.string.pin_wrong);
        }
    }
}
