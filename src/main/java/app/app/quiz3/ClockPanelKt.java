/*
 * Draws a numeric keypad and picks a status string, both through a composer object the caller
 * passes in. Keypad lays out three digit rows built from "123", "456" and "789", then a bottom row
 * with an optional labelled key, a zero key and an erase key, and each digit key forwards its own
 * character to onDigit. A flag word packed from i and composer checks on the arguments decides
 * whether the body runs and which cached callbacks are rebuilt. statusLabel picks an integer id
 * from the run mode and the policy and quiz states, and returns the text that i3.r.m0 or R2.p_2.p
 * gives for it.
 */
package app.quiz3;

import java.util.Iterator;
import app.policy.PolicyUiState;
import app.policy.RouteMode;
import quiz.SourceType;
import app.quiz.QuizUiState;

public abstract class ClockPanelKt {

    public static final float smallSpacing;

    public static final float mediumSpacing;

    public static final float largeSpacing;

    public static final float MediumSpacing;

    public static final float rowHeight;

    public static final float ExtraLargeSpacing;

    public static final float ContentPadding;

    public static final float ColumnWidth;

    public static final float DividerHeight;

    public static final float RowSpacing;

    /**
     * Keypad gives titleStyle to the labelled key, and hands it to KeyHolder after a drawn pass.
     */
    public static final K0.P_2 titleStyle;

    public static final K0.P_2 TitleTextStyle;

    public static final K0.P_2 BodyTextStyle;

    public static final K0.P_2 LabelTextStyle;

    public static final float TopInset;

    public static final float SectionPadding;

    public static final float BottomPadding;

    public static final float IndicatorSize;

    public static final float IconSize;

    public static final float LabelSpacing;

    /**
     * Each argument has a slot in i and dirty, found by mask: onDigit 6, onErase 48, firstKeyFocus
     * 384, label 3072, labelStyle 24576, onDelete 196608. A slot left at zero in i is filled from
     * a composer call on that argument: the upper value (4, 32, 256, 2048, 131072) when the call
     * returns true, the lower value otherwise.
     */
    public static final void Keypad(final W3.c_2 onDigit, final W3.a_2 onErase, final f0.s_2 firstKeyFocus, final String label, final K0.P_2 labelStyle, final W3.a_2 onDelete, O.s_2 composer, final int i) {
        int i2;
        K0.P_2 keyStyle;
        X3.j_2.e("onDigit", onDigit);
        X3.j_2.e("onErase", onErase);
        X3.j_2.e("firstKeyFocus", firstKeyFocus);
        composer.d0(-333388176);
        if ((i & 6) == 0) {
            i2 = (composer.i(onDigit) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.i(onErase) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.g(firstKeyFocus) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.g(label) ? 2048 : 1024;
        }
        // 24576 always sets labelStyle's slot, so its value is never taken from a composer call.
        int dirty = i2 | 24576;
        if ((196608 & i) == 0) {
            dirty |= composer.i(onDelete) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and the lower bit of each slot (bits 1, 4, 7, 10, 13, 16). The test is
        // false only when dirty matches 74898 in those bits, for example when every composer check
        // returned false; then the else branch runs and labelStyle is kept.
        if (composer.T(dirty & 1, (74899 & dirty) != 74898)) {
            Iterable rows = I3.n_2.s0(new String[]{"123", "456", "789"});
            u.r columnPolicy = u.p_2.a(u.h_2.g(8), a0.c_2.u, composer, 6);
            long key = composer.T;
            // The 64-bit key is folded to an int by XOR of its halves, so 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int compoundKey = (int) (key ^ key >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifierC = a0.a_2.c(composer, a0.m_2.a);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 nodeSetter = z0.j_2.g;
            // e1.b_2.G runs only when composer.S is set or the stored value differs from
            // compoundKey, so an unchanged key is not written again.
            if (composer.S || !X3.j_2.a(composer.Q(), compoundKey)) {
                e1.b_2.G(compoundKey, composer, compoundKey, nodeSetter);
            }
            O.b_2.F(composer, z0.j_2.d, modifierC);
            composer.c0(1358627492);
            Iterator it2 = rows.iterator();
            O.V_2 empty;
            // Digit rows 1 to 9
            while (true) {
                boolean hasNext = it2.hasNext();
                empty = O.n_2.a;
                if (!hasNext) {
                    break;
                }
                String str = (String) it2.next();
                u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(10), a0.c_2.r, composer, 6);
                long rowKey = composer.T;
                int compoundKey2 = (int) (rowKey ^ rowKey >>> 32);
                O.n0_2 localMap2 = composer.m();
                a0.p_2 modifierC2 = a0.a_2.c(composer, a0.m_2.a);
                z0.k_2.h.getClass();
                z0.i_2 nodeFactory2 = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory2);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, rowPolicy);
                O.b_2.F(composer, z0.j_2.e, localMap2);
                z0.h_2 nodeSetter2 = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), compoundKey2)) {
                    e1.b_2.G(compoundKey2, composer, compoundKey2, nodeSetter2);
                }
                O.b_2.F(composer, z0.j_2.d, modifierC2);
                composer.c0(-685500396);
                // Each character of the row string becomes one key, so "456" gives keys 4, 5 and 6
                // in order.
                for (int i4 = 0; i4 < str.length(); i4++) {
                    final char cCharAt = str.charAt(i4);
                    String string = String.valueOf(cCharAt);
                    // Only the '1' key takes firstKeyFocus; all other keys get null.
                    f0.s_2 focus = cCharAt == '1' ? firstKeyFocus : null;
                    float fF = (float) 90;
                    // The non-short-circuit | means composer.c runs for every key, even when the
                    // onDigit slot already equals 4.
                    boolean changed = (dirty & 14) == 4 | composer.c(cCharAt);
                    Object objQ = composer.Q();
                    // A cached CharacterCallback is reused unless onDigit's slot is 4, the
                    // character check reports a change, or nothing was stored yet.
                    if (changed || objQ == empty) {
                        objQ = new CharacterCallback(onDigit, cCharAt, 1);
                        composer.m0(objQ);
                    }
                    KeypadKey(string, (W3.a_2) objQ, fF, focus, false, false, false, null, false, null, composer, 100663680, 752);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            // Bottom row: optional labelled key, zero and erase
            u.Z_2 rowPolicy3 = u.Y_2.a(u.h_2.g(10), a0.c_2.r, composer, 6);
            long rowKey3 = composer.T;
            int compoundKey3 = (int) (rowKey3 ^ rowKey3 >>> 32);
            O.n0_2 localMap3 = composer.m();
            a0.p_2 modifierC3 = a0.a_2.c(composer, a0.m_2.a);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory3 = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory3);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, rowPolicy3);
            O.b_2.F(composer, z0.j_2.e, localMap3);
            z0.h_2 nodeSetter3 = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compoundKey3)) {
                e1.b_2.G(compoundKey3, composer, compoundKey3, nodeSetter3);
            }
            O.b_2.F(composer, z0.j_2.d, modifierC3);
            // On the drawn path keyStyle is titleStyle, whatever labelStyle was passed.
            keyStyle = ClockPanelKt.titleStyle;
            if (onDelete != null) {
                composer.c0(2072604785);
                String str2 = label;
                // A null label shows as "". The flag expression shifts onDelete's slot (bits
                // 16-18) right by 12 into bits 4-6, and labelStyle's slot (bits 13-15) left by 9
                // into bits 22-24 of KeypadKey's flag word.
                KeypadKey(label == null ? "" : str2, onDelete, (float) 90, null, false, false, false, keyStyle, false, null, composer, (dirty >> 12 & 112) | 100663680 | (dirty << 9 & 29360128), 632);
                composer.q(false);
            } else {
                composer.c0(2072885025);
                // Without onDelete, u.c_2.d built from the sizes 90 and 56 takes the first place,
                // so the bottom row still has three entries.
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, (float) 90), (float) 56));
                composer.q(false);
            }
            // The zero key's callback depends only on onDigit, so only onDigit's slot being 4 or
            // an empty slot rebuilds it.
            boolean z = (dirty & 14) == 4;
            Object objQ = composer.Q();
            if (z || objQ == empty) {
                objQ = new ValueCallback2(onDigit, 1);
                composer.m0(objQ);
            }
            KeypadKey("0", (W3.a_2) objQ, (float) 90, null, false, false, false, null, false, null, composer, 100663686, 760);
            // dirty & 112 copies onErase's slot into the same bits of KeypadKey's flags, since
            // onErase is passed second.
            KeypadKey(i3.r.m0(2131493204, composer), onErase, (float) 90, null, false, false, false, null, false, null, composer, (dirty & 112) | 100663680, 760);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
            keyStyle = labelStyle;
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The holder gets the same arguments and i, with keyStyle in labelStyle's place:
            // titleStyle after a drawn pass, labelStyle otherwise.
            scope.d = new KeyHolder(onDigit, onErase, firstKeyFocus, label, keyStyle, onDelete, i);
        }
    }

    /**
     * Ordinals 0 to 4 each pick one id, and any other ordinal throws what R2.p_2.k returns. Every
     * branch pairs its composer.c0 with q(false), or passes both values to R2.p_2.p.
     */
    public static final String statusLabel(RunMode runMode, PolicyUiState policyState, QuizUiState quizState, O.s_2 composer) {
        String string;
        int ordinal = runMode.ordinal();
        if (ordinal == 0) {
            composer.c0(549353129);
            // Ordinal 0 depends only on policyState.enabled.
            string = i3.r.m0(policyState.enabled ? 2131493303 : 2131493302, composer);
            composer.q(false);
        } else if (ordinal == 1) {
            composer.c0(549361012);
            // The checks run in a fixed order: the status value first, then availability "blocked"
            // and "paused", then flagged, then availability "ready", then a default. So a flagged
            // state with availability "blocked" shows the blocked text.
            String strD = quizState.status();
            SourceType sourceType = quizState.source.type;
            String str = quizState.availability;
            // A null status would throw here; the later status checks call status() again rather
            // than reusing strD.
            if (strD.equals("running")) {
                string = R2.p_2.p(composer, 549361478, 2131493297, composer, false);
            } else if (quizState.status().equals("ready") || quizState.status().equals("settling") || quizState.status().equals("starting") || quizState.status().equals("start_failed")) {
                composer.c0(549370442);
                string = i3.r.m0(sourceType == SourceType.CLOUD ? 2131493296 : 2131493294, composer);
                composer.q(false);
            } else if (str.equals("blocked")) {
                string = R2.p_2.p(composer, 549380134, 2131493291, composer, false);
            } else if (str.equals("paused")) {
                string = R2.p_2.p(composer, 549383717, 2131493295, composer, false);
            } else if (quizState.flagged) {
                string = R2.p_2.p(composer, 549391238, 2131493298, composer, false);
            } else if (str.equals("ready")) {
                if (sourceType == SourceType.CLOUD) {
                    string = R2.p_2.p(composer, 549397701, 2131493296, composer, false);
                } else {
                    string = R2.p_2.p(composer, 549400004, 2131493294, composer, false);
                }
            } else {
                // The default covers any other availability, such as "idle" when not flagged.
                string = R2.p_2.p(composer, 549394404, 2131493292, composer, false);
            }
            composer.q(false);
        } else if (ordinal == 2) {
            composer.c0(549403085);
            // Disabled routing or HOSTED route mode picks the first id; enabled routing in any
            // other mode picks the second.
            string = i3.r.m0((!policyState.routingEnabled || policyState.routeMode == RouteMode.HOSTED) ? 2131493287 : 2131493288, composer);
            composer.q(false);
        } else if (ordinal == 3) {
            string = R2.p_2.p(composer, 549416186, 2131493517, composer, false);
        } else {
            // Ordinals above 4 reach the throw, so a run mode added later needs its own branch
            // here.
            if (ordinal != 4) {
                throw R2.p_2.k(549353806, composer, false);
            }
            string = R2.p_2.p(composer, 549418656, 2131493290, composer, false);
        }
        return string;
    }
}
