/*
 * Renders, with Jetpack Compose, the screens of an unlock flow: a start screen with a session
 * clock, a running round with a countdown ring and exit confirmation, a fruit exchange dialog with
 * a quantity stepper, and a choice screen that lists unlock routes as focusable cards. Every
 * public composable follows the same cycle: it packs its parameters into dirty bitmasks, runs its
 * body only when a slot shows a change, and then attaches a restart object holding all of its
 * arguments to the current scope. Remembered slots keep state holders, focus requesters and
 * callback objects stable between recompositions, and each is rebuilt only when its slot is empty
 * or the bit of the input it captures changes. UnlockChoiceScreen derives enabled flags and texts
 * and hands them down to RouteCard, SectionHeader, StudyAppCard, SubtitleLines and RewardCard. The
 * helpers at the end turn seconds, counts, balance kinds and reasons into display strings or
 * resource ids.
 */
package app.quiz3;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.effects.RoundStateEffect;
import app.home.AppCallbackAction;
import app.home.ArtworkDrawer;
import app.home.CallbackAction;
import app.home.DrawerLambda;
import app.home.ContinueAction;
import app.home.ExchangeAction;
import app.home.FruitMessageEffect;
import app.home.HoldGuardAction;
import app.home.QuantitySyncEffect;
import app.launcher.AppEntry;
import app.theme.Dimens;
import app.policy.BlockReason;
import app.policy.GuardReason;
import app.policy.StudyRoundUi;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockRoutePlan;
import app.screens.FocusRequestEffect;
import app.tasks.SideEffectTask;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.theme.Easings;
import app.theme.MotionLocals;
import app.timer.TimerRingDraw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members: shared colours, a text shadow, composable functions and string
 * helpers. Being abstract, it is never instantiated, and the screens share nothing at run time
 * beyond these constants.
 */
public abstract class RewardScreens {
    /**
     * Although named like an icon size, this value is passed to B.e_2.b when the corners of the
     * FruitExchangeDialog card and the UnlockChoiceScreen card are built. Changing it therefore
     * changes the shape of both dialog cards together.
     */
    public static final float IconSize;
    /**
     * Background colour of the QuantityStepper row. The row draws it over a shape built from
     * B.e_2.b(18).
     */
    public static final long ColorPale;
    public static final long ColorWhite;
    public static final long ColorMint;
    public static final long ColorRose;
    public static final long ColorBright;
    public static final long ColorSand;
    /**
     * Text shadow shared by the headings, captions and footers of StartScreen and RoundScreen and
     * by the clock inside TimerRing. Its packed offset is built in the static block, so editing it
     * restyles all of these texts at once.
     */
    public static final app.graphics.P_2 CardShadow;

    static {
        // Whole number assigned to a float field; it reaches B.e_2.b as 26.
        IconSize = 26;
        ColorPale = h0.p_2.e(4293256682L);
        ColorWhite = h0.p_2.e(4294967295L);
        ColorMint = h0.p_2.e(4292269788L);
        ColorRose = h0.p_2.e(4294111989L);
        ColorBright = h0.p_2.e(4294967295L);
        ColorSand = h0.p_2.e(4293125096L);
        // Offset (0, 2) packed as two float bit patterns.
        CardShadow = new app.graphics.P_2(8.0F, h0.t_2.c(0.65F, h0.t_2.b),
                (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(2.0F));
    }

    /**
     * Draws a single pill button that calls onBack, inside a full-width box that uses the a0.c_2.m
     * alignment. The focus requester and focus properties are passed straight to the button.
     * UnlockChoiceScreen uses this to end its focus chain with backFocus and backLinks. The button
     * is 240 wide when P.M_2.O returns true and 200 wide otherwise.
     */
    public static final void RewardCard(W3.a_2 onBack, f0.s_2 focusRequester, O.e_2 focusProperties, O.s_2 composer,
            int changed) {
        composer.d0(1422157153);
        int dirty;
        // Each parameter owns a three-bit slot in changed: onBack uses bits 1-3, focusRequester
        // bits 4-6 and focusProperties bits 7-9. When the caller has already filled a slot, that
        // value is kept. Otherwise the composer comparison writes 4, 32 or 256 for a changed
        // argument and 2, 16 or 128 for an unchanged one.
        if ((changed & 6) == 0) {
            dirty = (composer.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(focusRequester) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(focusProperties) ? 256 : 128;
        }
        // With mask 0x93, the value matches 146 (0x92) only when bit 0 is clear and all three
        // slots carry their low "unchanged" bit. A changed argument puts its bit one place higher
        // and breaks the match, so the body runs. When everything matches, the else branch calls
        // W() and no layout is emitted.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            composer.c0(893437919);
            // The width choice sits in its own group, opened with key 893437919 and closed right
            // away by q(false). This keeps the reading of P.M_2.O apart from the box node that
            // follows.
            float width = P.M_2.O(composer) ? 240 : 200;
            composer.q(false);
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            // The 64-bit composite key is folded into an int by XOR-ing its two halves. For
            // example, 0x0000000500000003 gives 5 ^ 3 = 6. Every layout block in this class
            // repeats this same fold before its node is emitted.
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillWidth);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            // Every layout block here emits its node in one fixed order. It opens the node, passes
            // the constructor when composer.S is set and calls p0 otherwise, then writes the
            // measure policy, the local map, the composite key and the modifier. The key is
            // rewritten only when X3.j_2.a says the stored value differs from compositeKey.
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            // The flag words move this call's slots into labeledButton's parameter positions. onBack
            // goes to slot 1 (dirty << 3 & 0x70), focusRequester to slot 3 (dirty << 6 & 0x1c00),
            // and focusProperties to slot 1 of the second word (dirty >> 3 & 0x70). The constant
            // bits mark the literal width, booleans and style as fixed.
            ClockPanelKt.labeledButton(i3.r.m0(2131493178, composer), onBack, width, focusRequester, true, false, false, 48,
                    K0.P_2.a(AppTypography.label, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213), false, null,
                    focusProperties, composer, dirty << 3 & 0x70 | 0x30c06000 | dirty << 6 & 0x1c00,
                    dirty >> 3 & 0x70, 1120);
            // Closes the box node opened above. Each node-opening block in this class ends with a
            // matching q(true), and removing one unbalances every group after it.
            composer.q(true);
        } else {
            composer.W();
        }
        // Whether the body ran or was skipped, a restart object is attached when a scope exists.
        // It holds the original arguments and changed, not dirty, so a later restart re-runs the
        // comparisons from scratch.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new C.Y0_2(onBack, focusRequester, focusProperties, changed, 12);
        }
    }

    /**
     * Shows a full-screen confirmation over a black box, with DialogBackdrop and a dimming layer
     * behind the dialog content. Back presses and outside dismissal both go to onDismiss.
     * ExitConfirmContent receives both callbacks, a computed button width and font size, and one
     * focus requester per button. An effect passed with the constant H3.n_2.a key requests focus
     * on the stay button.
     */
    public static final void ExitConfirmDialog(W3.a_2 onDismiss, W3.a_2 onExit, O.s_2 composer, int changed) {
        composer.d0(-543860190);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onExit) ? 32 : 16;
        }
        // Mask 0x13 against 18 checks only the onDismiss and onExit slots. Any other change
        // reaches this function through a restart object.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedStay = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Each button has a focus requester kept in its own remembered slot. When the slot is
            // empty, B1.f_2.g supplies the object. The stay and exit requesters are read in this
            // order on every pass, so swapping the two reads would swap the stored objects.
            f0.s_2 stayFocus = (f0.s_2) (rememberedStay == empty ? B1.f_2.g(composer) : rememberedStay);
            Object rememberedExit = composer.Q();
            f0.s_2 exitFocus = (f0.s_2) (rememberedExit == empty ? B1.f_2.g(composer) : rememberedExit);
            int dismissBits = dirty & 0xe;
            // dismissChanged is 1 only when onDismiss's slot equals 4, the changed marker. The
            // CallbackAction that wraps it for the back handler is therefore rebuilt exactly when
            // a different onDismiss arrives, and is reused otherwise.
            int dismissChanged = dismissBits == 4 ? 1 : 0;
            Object backHandler = composer.Q();
            if (dismissChanged != 0 || backHandler == empty) {
                backHandler = new CallbackAction(onDismiss, 16);
                composer.m0(backHandler);
            }
            O0.s_2.a(false, (W3.a_2) backHandler, composer, 0, 1);
            Object focusEffect = composer.Q();
            if (focusEffect == empty) {
                // The FocusRequestEffect is created once, with stayFocus and tag 13. It is passed
                // to O.b_2.g with the constant H3.n_2.a key, so recomposition does not create
                // another.
                focusEffect = new FocusRequestEffect(stayFocus, null, 13);
                composer.m0(focusEffect);
            }
            O.b_2.g(composer, (W3.e_2) focusEffect, H3.n_2.a);
            FillElement fillSize = androidx.compose.foundation.layout.d_2.c;
            long black = h0.t_2.b;
            B.d_2 rectangle = h0.p_2.a;
            // The root box fills the screen and paints it with the colour named black in a
            // rectangle shape. Everything that follows, including the backdrop and the dialog, is
            // drawn inside this box.
            a0.p_2 background = androidx.compose.foundation.a_2.b(fillSize, black, rectangle);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, background);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            WallpaperComponents.WallpaperPreview(null, true, a0.m_2.a, composer.real(), 0);
            // Drawn after the wallpaper backdrop, this full-size layer uses h0.t_2.c(0.55F, black),
            // so it sits on top of the backdrop within the same box.
            u.l_2.a(androidx.compose.foundation.a_2.b(fillSize, h0.t_2.c(0.55F, black), rectangle), composer, 6);
            composer.c0(-538688376);
            // screenWidth comes from P.M_2.R(composer); the result is compared with
            // Dimens.dialogMaxWidth and reduced by two dialog margins in the computation below.
            float screenWidth = ((W0.f_2) P.M_2.R(composer).i).i;
            float maxWidth = Dimens.dialogMaxWidth;
            W0.f_2 maxWidthDp = new W0.f_2(maxWidth);
            float margin = Dimens.dialogMargin;
            float sides = 2;
            // Width of each of the two buttons inside the dialog.
            float buttonWidth = (((W0.f_2) i3.r.T(maxWidthDp, new W0.f_2(screenWidth - margin * sides))).i - 40 - 16)
                    / sides;
            // The font size steps down as the button gets narrower: 200 or more gives size 17, 110
            // up to 200 gives 16, and below 110 gives 15. For example, if the chosen dialog width
            // is 400, the button width is (400 - 40 - 16) / 2 = 172, which selects 16.
            long fontSize = Float.compare(buttonWidth, 200) >= 0 ? O0.s_2.H(17)
                    : Float.compare(buttonWidth, 110) >= 0 ? O0.s_2.H(16) : O0.s_2.H(15);
            // The dialog content is wrapped with W.k_2.e under key 1636073040, so
            // ExitConfirmContent is rebuilt with the current width, font size, focus requesters
            // and callbacks on each pass. The card is a column centred over the scrim; back dismisses it (the CallbackAction
            // tag 16 above).
            W.e_2 card = W.k_2.e(1636073040,
                    new PhoneModalCardContent(onDismiss, buttonWidth, stayFocus, fontSize, exitFocus, onExit),
                    composer);
            float cardWidth = Math.min(maxWidth, screenWidth - margin * sides);
            u.c_2.box(composer, fillSize, a0.c_2.i, (W3.f_2) (boxScope, boxComposer, boxChanged) -> {
                ComponentsKt.column((O.s_2) boxComposer, androidx.compose.foundation.layout.d_2.l(a0.m_2.a, cardWidth),
                        () -> card.e(u.s_2.a, boxComposer, 0));
                return H3.n_2.a;
            });
            // This closes the group opened with key -538688376 first, then the outer box node.
            // This order mirrors how they were opened.
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The restart is tagged 12 and carries both callbacks and the original changed value.
            scope.d = new C.i_2(onDismiss, onExit, changed, 12);
        }
    }

    /**
     * A clickable button whose content is drawn by ActionButtonContent from enabled, primary, bold
     * and text. The defaults argument marks omitted trailing parameters: 0x10 for modifier and
     * 0x20 for bold. Inside the body, those are replaced by a0.m_2.a and false.
     * FruitExchangeDialog uses it for both its cancel button and its confirm button.
     */
    public static final void ActionButton(String text, boolean primary, boolean enabled, W3.a_2 onClick,
            a0.p_2 modifier, boolean bold, O.s_2 composer, int changed, int defaults) {
        composer.d0(1042114069);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(primary) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        // For a defaulted modifier, its slot is forced to 0x6000, the fixed marker. The
        // placeholder the caller passed is then never compared, and actualModifier is swapped for
        // the default only once the body decides to run.
        int modifierDefault = defaults & 0x10;
        a0.p_2 actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= composer.g(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // bold follows the same rule: a defaulted bold forces slot 0x30000. Otherwise, the value
        // is compared only when the caller left the slot empty.
        int boldDefault = defaults & 0x20;
        if (boldDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.h(bold) ? 131072 : 65536;
        }
        // Mask 0x12493 covers bit 0 and the low bit of six slots, and 74898 (0x12492) is the value
        // when all six are unchanged. Any changed argument makes the comparison true and the body
        // runs.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (modifierDefault != 0) {
                actualModifier = a0.m_2.a;
            }
            if (boldDefault != 0) {
                bold = false;
            }
            W.e_2 content = W.k_2.e(713830100, new ActionButtonContent(enabled, primary, bold, text), composer);
            // Shifting right by 9 moves onClick's slot (bits 10-12) to bits 1-3 and the modifier's
            // slot (bits 13-15) to bits 4-6, the first two parameters of P.L_2.t. enabled stays in
            // bits 7-9 through dirty & 0x380, which matches its third position there.
            int shifted = dirty >> 9;
            P.L_2.t(onClick, actualModifier, enabled, null, 1.0F, null, null, null, content, composer,
                    shifted & 0x70 | (shifted & 0xe | 0x6006000) | dirty & 0x380, 232);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The restart stores actualModifier, which may already be the default, along with the
            // original defaults flags. The default is therefore applied again on restart rather
            // than lost.
            scope.d = new ToggleContentLambda(text, primary, enabled, onClick, actualModifier, bold, changed, defaults);
        }
    }

    /**
     * Draws one stepper button showing symbol. description goes into the eighth argument of
     * P.L_2.t. Clicks pass through HoldGuardAction, which is built from a remembered pressed state
     * and from latestOnClick, the holder made from onClick. The content lambda reads the same
     * pressed state, together with size and atLimit.
     */
    public static final void StepButton(String description, String symbol, boolean enabled, boolean atLimit,
            float size, W3.a_2 onClick, O.s_2 composer, int changed) {
        composer.d0(-215483642);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(description) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(symbol) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(atLimit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(size) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        // The same six-slot check as ActionButton: 0x12493 against 74898. Every parameter,
        // including size and onClick, takes part in the skip decision.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            O.a0_2 latestOnClick = O.b_2.E(onClick, composer);
            Object rememberedPressed = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedPressed == empty) {
                // pressed starts as a state holding false. It lives in a remembered slot, so it
                // survives recomposition and is shared by the guard action and the content.
                rememberedPressed = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedPressed);
            }
            O.a0_2 pressed = (O.a0_2) rememberedPressed;
            boolean clickChanged = composer.g(latestOnClick);
            Object guardedClick = composer.Q();
            // The guarded click is rebuilt only when composer.g reports latestOnClick as
            // different, or when the slot is empty. A new onClick reaches it through latestOnClick
            // instead.
            if (clickChanged || guardedClick == empty) {
                guardedClick = new HoldGuardAction(12, pressed, latestOnClick);
                composer.m0(guardedClick);
            }
            // dirty & 0x380 keeps enabled in the third slot. dirty << 21 & 0x1c00000 moves
            // description from bits 1-3 up to bits 22-24, the eighth parameter. The constant part
            // marks the literal arguments as fixed.
            P.L_2.t((W3.a_2) guardedClick, null, enabled, null, 1.0F, null, null, description,
                    W.k_2.e(743673703, new PressableContent3(latestOnClick, size, atLimit, pressed, symbol), composer),
                    composer, dirty & 0x380 | 0x6006000 | dirty << 21 & 0x1c00000, 106);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new LabeledFieldContent(description, symbol, enabled, atLimit, size, onClick, changed);
        }
    }

    /**
     * Lays out a row with a decrease button, a weighted centre column showing the quantity and the
     * total cost, and an increase button. The row fills the width at the given height, uses
     * ColorPale as its background and has 12 horizontal padding. Both buttons call onChange
     * through StepAction objects, and enabled applies to both. changed is merged without checking
     * its slots, so every argument is compared on every call.
     */
    public static final void QuantityStepper(int quantity, int max, int totalCost, boolean enabled, float height,
            float buttonSize, W3.c_2 onChange, O.s_2 composer, int changed) {
        composer.d0(-720200983);
        int dirty = changed | (composer.e(quantity) ? 4 : 2) | (composer.e(max) ? 32 : 16)
                | (composer.e(totalCost) ? 256 : 128) | (composer.h(enabled) ? 2048 : 1024)
                | (composer.d(height) ? 16384 : 8192) | (composer.d(buttonSize) ? 131072 : 65536)
                | (composer.i(onChange) ? 1048576 : 524288);
        int noChange = 0;
        // Mask 0x92493 covers seven slots, and 599186 (0x92492) is the all-unchanged value. If
        // quantity, max, totalCost or any of the other four inputs changes, the body runs again.
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(
                    P.L_2.N(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a,
                            height), B.e_2.b(18)),
                    ColorPale, h0.p_2.a), 12, 0.0F, 2);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, modifier);
            String decreaseLabel = i3.r.m0(2131493260, composer);
            // The decrease button is at its limit at 1 or below, so 1 is the lowest quantity this
            // stepper offers. With quantity 1 and max 1, both buttons report atLimit.
            boolean atMinimum = quantity <= 1;
            int callbackBits = 0x380000 & dirty;
            // callbackBits equals 1048576 (0x100000) when onChange's slot holds the changed
            // marker. Both StepAction objects are then rebuilt for the new callback. Their tags, 8
            // and 9, tell the decrease action apart from the increase action.
            int callbackChanged = callbackBits == 1048576 ? 1 : 0;
            Object decrease = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (callbackChanged != 0 || decrease == empty) {
                decrease = new StepAction(onChange, 8);
                composer.m0(decrease);
            }
            W3.a_2 onDecrease = (W3.a_2) decrease;
            int shifted = dirty >> 3;
            // This maps the stepper's slots onto StepButton's. enabled moves from bits 10-12 to
            // 7-9, and buttonSize moves from bits 16-18 to 13-15, both through the shift by 3.
            // 0x30 marks the literal symbol as fixed. The same value is reused for the increase
            // button, because its symbol is also a literal.
            int stepChanged = shifted & 0xe000 | (shifted & 0x380 | 0x30);
            StepButton(decreaseLabel, "\u2212", enabled, atMinimum, buttonSize, onDecrease, composer, stepChanged);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1 lets the centre column take the space left between the two buttons,
            // which keep their own size.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            a0.f_2 centerHorizontally = a0.c_2.v;
            u.r columnPolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            O.n0_2 columnLocalMap = composer.m();
            a0.p_2 columnModifier = a0.a_2.c(composer, element);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            O.b_2.F(composer, setLocalMap, columnLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, composer, columnKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, columnModifier);
            // Quantity text is formatted from quantity with resource 2131493259 at size 30. The
            // caption below formats totalCost in the scrim colour scaled by 0.55, with a 2-unit
            // spacer between the two.
            String quantityText = i3.r.n0(2131493259, new Object[]{quantity}, composer);
            K0.P_2 titleStyle = AppTypography.title;
            long quantitySize = O0.s_2.H(30);
            long scrim = AppColors.scrim;
            C.k0_2.b(quantityText, null, K0.P_2.a(titleStyle, scrim, quantitySize, null, 0L, null, 3, 0L, 16744444),
                    null, 0, false, 1, 0, composer, 1572864, 954);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 2));
            C.k0_2.b(i3.r.n0(2131493265, new Object[]{totalCost}, composer), null,
                    K0.P_2.a(AppTypography.caption, h0.t_2.c(0.55F, scrim), 0L, null, 0L, null, 3, 0L, 16744446),
                    null, 0, false, 1, 0, composer, 1572864, 954);
            // Closes the centre column before the increase button is emitted. The button then
            // becomes the third child of the row, not a line under the texts.
            composer.q(true);
            String increaseLabel = i3.r.m0(2131493263, composer);
            // The increase button is at its limit once quantity reaches max. FruitExchangeDialog
            // never passes a max below 1.
            boolean atMaximum = quantity >= max;
            int increaseChanged = callbackBits == 1048576 ? 1 : noChange;
            Object increase = composer.Q();
            if (increaseChanged != 0 || increase == empty) {
                increase = new StepAction(onChange, 9);
                composer.m0(increase);
            }
            StepButton(increaseLabel, "+", enabled, atMaximum, buttonSize, (W3.a_2) increase, composer, stepChanged);
            // Closes the row node opened at the top of the body.
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ElementContent(quantity, max, totalCost, enabled, height, buttonSize, onChange,
                    changed);
        }
    }

    /**
     * Stacks title and subtitle as separate lines in a start-aligned column that uses modifier.
     * Nothing is emitted when both are empty. Only title and subtitle take part in the skip check,
     * and modifier is used as given. Both lines use the caption style in the warning colour: the
     * title at size 12 with weight O0.x_2.q, the subtitle at size 10.
     */
    public static final void SubtitleLines(String title, String subtitle, a0.p_2 modifier, O.s_2 composer,
            int changed) {
        composer.d0(1714728330);
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16);
        O.s0_2 scope;
        SubtitleLinesRestart restart;
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // With both strings empty, the function returns before any node is created. It still
            // attaches a restart tagged 0 first, so the scope keeps a way to run again with new
            // strings.
            if (title.length() == 0 && subtitle.length() == 0) {
                scope = composer.u();
                if (scope != null) {
                    restart = new SubtitleLinesRestart(title, subtitle, modifier, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            a0.f_2 start = a0.c_2.w;
            u.r columnPolicy = u.p_2.a(u.h_2.c, start, composer, 48);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 columnModifier = a0.a_2.c(composer, modifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, columnModifier);
            // Each optional line opens one of two groups. The empty case uses the shared key
            // -1654526654, and each group is closed by the q(false) after it, so both paths leave
            // the same group nesting.
            if (title.length() > 0) {
                composer.c0(-1645885311);
                K0.P_2 captionStyle = AppTypography.caption;
                long warning = AppColors.warning;
                O0.x_2 weight = O0.x_2.q;
                C.k0_2.b(title, null, K0.P_2.a(captionStyle, warning, O0.s_2.H(12), weight, 0L, null, 0, 0L, 16777208),
                        null, 2, false, 1, 0, composer, dirty & 0xe | 0x186000, 938);
            } else {
                composer.c0(-1654526654);
            }
            composer.q(false);
            if (subtitle.length() > 0) {
                composer.c0(-1645494711);
                // The 1-unit spacer is emitted only when there is a subtitle. A lone title
                // therefore has no gap below it.
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 1));
                C.k0_2.b(subtitle, null,
                        K0.P_2.a(AppTypography.caption, AppColors.warning, O0.s_2.H(10), null, 0L, null, 0, 0L,
                                16777212),
                        null, 2, false, 1, 0, composer, dirty >> 3 & 0xe | 0x186000, 938);
            } else {
                composer.c0(-1654526654);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        // Restart tagged 1 for the path that emitted the column, or that skipped it.
        restart = new SubtitleLinesRestart(title, subtitle, modifier, changed, 1);
        scope.d = restart;
    }

    /**
     * Shows the running round. It has a backdrop, a heading, an exit pill at the top end, and a
     * centred TimerRing with captions and a summary, followed by a continue button and a footer
     * message. Asking to exit sets confirmingExit. While that state is true, the whole screen is
     * replaced by ExitConfirmDialog. app may be null; its package name is then null wherever it is
     * used as an effect key.
     */
    public static final void RoundScreen(StudyRoundUi round, AppEntry app, PolicyChildWallpaper background,
            W3.a_2 onContinue, W3.a_2 onExit, O.s_2 composer, int changed) {
        X3.j_2.e("round", round);
        // The round's fields are copied to locals up front. Later branches, such as the timer
        // choice and the summary text, all use these same copies.
        long elapsed = round.studiedSeconds;
        boolean capUsedUp = (!round.studyLimitUnlimited && round.studiedSeconds >= round.studyLimitSeconds);
        boolean capped = !round.studyLimitUnlimited;
        long session = round.totalSeconds;
        boolean finished = (round.remainingSeconds <= 0L);
        X3.j_2.e("onContinue", onContinue);
        X3.j_2.e("onExit", onExit);
        composer.d0(-1865967417);
        // onExit has no slot in dirty. Only round, app, background and onContinue decide whether
        // the body is skipped, checked with mask 0x2493 against 9362.
        int dirty = changed | (composer.i(round) ? 4 : 2) | (composer.i(app) ? 32 : 16)
                | (composer.i(background) ? 256 : 128) | (composer.i(onContinue) ? 2048 : 1024);
        O.s0_2 scope;
        QuizHeaderContent2 restart;
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object rememberedConfirm = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedConfirm == empty) {
                rememberedConfirm = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedConfirm);
            }
            O.a0_2 confirmingExit = (O.a0_2) rememberedConfirm;
            Object rememberedMessage = composer.Q();
            if (rememberedMessage == empty) {
                rememberedMessage = O.b_2.x(null);
                composer.m0(rememberedMessage);
            }
            O.a0_2 message = (O.a0_2) rememberedMessage;
            Boolean finishedKey = finished;
            // RoundStateEffect receives the round and the message state. Its object is rebuilt
            // when round changes identity, and it is passed to O.b_2.g with finished as its key.
            boolean roundChanged = composer.i(round);
            Object roundEffect = composer.Q();
            if (roundChanged || roundEffect == empty) {
                roundEffect = new RoundStateEffect(round, message, null, 15);
                composer.m0(roundEffect);
            }
            O.b_2.g(composer, (W3.e_2) roundEffect, finishedKey);
            // While confirmingExit is true, only ExitConfirmDialog is composed, with
            // ActionCallback tag 25 as its dismiss action and onExit. The flag value 54 marks
            // both callbacks as fixed. A restart tagged 1 is then attached and the function
            // returns, so the rest of the screen is absent while the dialog shows.
            if ((Boolean) confirmingExit.getValue()) {
                composer.c0(726888562);
                Object dismiss = composer.Q();
                if (dismiss == empty) {
                    dismiss = new ActionCallback(25, confirmingExit);
                    composer.m0(dismiss);
                }
                ExitConfirmDialog((W3.a_2) dismiss, onExit, composer, 54);
                composer.q(false);
                scope = composer.u();
                if (scope != null) {
                    restart = new QuizHeaderContent2(round, app, background, onContinue, onExit, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.c0(646823963);
            composer.q(false);
            // These focus requesters are read only on the path that draws the screen. They come
            // after the early return, so their slots do not exist while the dialog is shown.
            Object rememberedContinueFocus = composer.Q();
            f0.s_2 continueFocus = (f0.s_2) (rememberedContinueFocus == empty ? B1.f_2.g(composer)
                    : rememberedContinueFocus);
            Object rememberedExitFocus = composer.Q();
            f0.s_2 exitFocus = (f0.s_2) (rememberedExitFocus == empty ? B1.f_2.g(composer) : rememberedExitFocus);
            Object rememberedResumes = composer.Q();
            if (rememberedResumes == empty) {
                // resumeCount starts at 0. It is handed, together with the lifecycle, to
                // LifecycleEffect with tag 2, and that observer object is rebuilt whenever a
                // different lifecycle instance is found.
                rememberedResumes = O.b_2.x(0);
                composer.m0(rememberedResumes);
            }
            O.a0_2 resumeCount = (O.a0_2) rememberedResumes;
            androidx.lifecycle.w_2 lifecycle = ((androidx.lifecycle.u_2) composer.k(u1.a_2.a)).g();
            boolean lifecycleChanged = composer.i(lifecycle);
            Object observer = composer.Q();
            if (lifecycleChanged || observer == empty) {
                observer = new LifecycleEffect(lifecycle, resumeCount, 2);
                composer.m0(observer);
            }
            O.b_2.c(lifecycle, (W3.c_2) observer, composer);
            String packageName = app != null ? app.packageName : null;
            Boolean finishedKey2 = finished;
            Integer resumeKey = ((Number) resumeCount.getValue()).intValue();
            boolean appChanged = composer.i(app);
            Object rememberedTask = composer.Q();
            Object focusTask;
            f0.s_2 exitFocusRef;
            // The focus task is a SideEffectTask built from app, exitFocus and continueFocus. It
            // is rebuilt only when app changes. It is passed to O.b_2.i with three keys: the
            // package name, finished, and the resume count.
            if (!appChanged && rememberedTask != empty) {
                exitFocusRef = exitFocus;
                focusTask = rememberedTask;
            } else {
                focusTask = new SideEffectTask(app, exitFocusRef = exitFocus, continueFocus, null, 16);
                composer.m0(focusTask);
            }
            O.b_2.i(packageName, finishedKey2, resumeKey, (W3.e_2) focusTask, composer);
            Object backHandler = composer.Q();
            if (backHandler == empty) {
                // A back press does not exit directly. ActionCallback tag 26 acts on
                // confirmingExit, the same state that the exit pill uses through tag 27.
                backHandler = new ActionCallback(26, confirmingExit);
                composer.m0(backHandler);
            }
            O0.s_2.a(false, (W3.a_2) backHandler, composer, 48, 1);
            FocusRingCountdown timer;
            // Chooses what the ring counts down. In the capped case, the session has reached the
            // cap and the cap is not yet used up: remaining is cap - elapsed clamped at 0, and the
            // total is cap. Otherwise, the round's own remaining value and the session length are
            // used, both clamped at 0. Example: cap 600, session 900, elapsed 450 and capUsedUp
            // false give FocusRingCountdown(150, 600, true).
            timerState: {
                if (capped) {
                    long cap = round.studyLimitSeconds;
                    if (session >= cap && !capUsedUp) {
                        long left;
                        timer = new FocusRingCountdown((left = cap - elapsed) < 0L ? 0L : left, cap, true);
                        break timerState;
                    }
                }
                long remaining;
                timer = new FocusRingCountdown((remaining = round.remainingSeconds) < 0L ? 0L : remaining,
                        session < 0L ? 0L : session, false);
            }
            FillElement fillSize = androidx.compose.foundation.layout.d_2.c;
            a0.h_2 rootAlignment = a0.c_2.i;
            x0.K_2 rootPolicy = u.l_2.d(rootAlignment, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 rootModifier = a0.a_2.c(composer, fillSize);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rootPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, rootModifier);
            // dirty >> 6 & 0xe moves background's slot from bits 7-9 down to bits 1-3, Backdrop's
            // first parameter. 0x30 marks the literal true as fixed.
            WallpaperComponents.WallpaperPreview(background, true, a0.m_2.a, composer.real(), dirty >> 6 & 0xe | 0x30);
            // Full-size layer drawn over the backdrop with h0.t_2.c(0.4F, h0.t_2.b). The heading,
            // pill and centre column are all emitted after it.
            u.l_2.a(androidx.compose.foundation.a_2.b(fillSize, h0.t_2.c(0.4F, h0.t_2.b), h0.p_2.a), composer, 6);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            a0.m_2 base = a0.m_2.a;
            a0.p_2 headerAligned = boxScope.a(base, rootAlignment);
            float sidePadding = 56;
            // The heading column is aligned to the box's start with padding 56 at the side and 40
            // at the top. The top-end row below reuses the 56 for its end padding.
            a0.p_2 headerModifier = androidx.compose.foundation.layout.a_2.j(headerAligned, sidePadding, 40, 0.0F,
                    0.0F, 12);
            u.G_2 vertical = u.h_2.c;
            u.r headerPolicy = u.p_2.a(vertical, a0.c_2.u, composer, 0);
            long headerKeyHash = composer.T;
            int headerKey = (int) (headerKeyHash ^ headerKeyHash >>> 32);
            O.n0_2 headerLocalMap = composer.m();
            a0.p_2 headerNodeModifier = a0.a_2.c(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, headerPolicy);
            O.b_2.F(composer, setLocalMap, headerLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), headerKey)) {
                e1.b_2.G(headerKey, composer, headerKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, headerNodeModifier);
            String heading = i3.r.m0(2131493239, composer);
            K0.P_2 headlineStyle = AppTypography.headline;
            long headingSize = O0.s_2.H(21);
            long textSecondary = AppColors.textSecondary;
            app.graphics.P_2 shadow = CardShadow;
            C.k0_2.b(heading, null,
                    K0.P_2.a(headlineStyle, textSecondary, headingSize, null, 0L, shadow, 0, 0L, 16769020), null, 0,
                    false, 0, 0, composer, 0, 1018);
            composer.q(true);
            a0.p_2 topEndAligned = boxScope.a(base, a0.c_2.k);
            float verticalPadding = 34;
            a0.p_2 topEndModifier = androidx.compose.foundation.layout.a_2.j(topEndAligned, 0.0F, verticalPadding,
                    sidePadding, 0.0F, 9);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 topEndPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long topEndKeyHash = composer.T;
            int topEndKey = (int) (topEndKeyHash ^ topEndKeyHash >>> 32);
            O.n0_2 topEndLocalMap = composer.m();
            a0.p_2 topEndNodeModifier = a0.a_2.c(composer, topEndModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, topEndPolicy);
            O.b_2.F(composer, setLocalMap, topEndLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), topEndKey)) {
                e1.b_2.G(topEndKey, composer, topEndKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, topEndNodeModifier);
            String exitText = i3.r.m0(2131493225, composer);
            Object askExit = composer.Q();
            if (askExit == empty) {
                askExit = new ActionCallback(27, confirmingExit);
                composer.m0(askExit);
            }
            W3.a_2 onAskExit = (W3.a_2) askExit;
            K0.P_2 labelStyle = AppTypography.label;
            // The exit pill is 168 wide and uses exitFocusRef. Its focus links point both
            // neighbours at continueFocus, and the continue button's links point both at
            // exitFocusRef, so directional focus moves only between these two buttons.
            ClockPanelKt.labeledButton(exitText, onAskExit, 168, exitFocusRef, false, false, false, 0.0F,
                    K0.P_2.a(labelStyle, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213), false, null,
                    ScreenHelpers.focusLinks(continueFocus, continueFocus, null, 4), composer, 3504, 0, 1776);
            composer.q(true);
            a0.p_2 centerAligned = boxScope.a(base, a0.c_2.m);
            u.r centerPolicy = u.p_2.a(vertical, a0.c_2.v, composer, 48);
            long centerKeyHash = composer.T;
            int centerKey = (int) (centerKeyHash ^ centerKeyHash >>> 32);
            O.n0_2 centerLocalMap = composer.m();
            a0.p_2 centerNodeModifier = a0.a_2.c(composer, centerAligned);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, centerPolicy);
            O.b_2.F(composer, setLocalMap, centerLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), centerKey)) {
                e1.b_2.G(centerKey, composer, centerKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, centerNodeModifier);
            // TimerRing receives the chosen remaining and total. The caption under it switches
            // resource according to timer.reward, so it always matches the branch chosen above.
            long total = timer.totalSeconds;
            TimerRing(timer.remainingSeconds, total, composer, 0);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 8));
            String timerCaption = i3.r.m0(timer.reward ? 2131493233 : 2131493237, composer);
            K0.P_2 captionStyle = AppTypography.caption;
            C.k0_2.b(timerCaption, null,
                    K0.P_2.a(captionStyle, textSecondary, O0.s_2.H(13), null, 0L, shadow, 0, 0L, 16769020), null, 0,
                    false, 0, 0, composer, 0, 1018);
            // The finished line is added only when the round has finished. Its label style uses
            // the warning colour at size 15.
            if (finished) {
                composer.c0(367637416);
                String finishedText = R2.p_2.n(12, 2131493232, composer, composer, base);
                long finishedSize = O0.s_2.H(15);
                C.k0_2.b(finishedText, null,
                        K0.P_2.a(labelStyle, AppColors.warning, finishedSize, null, 0L, shadow, 0, 0L, 16769020),
                        null, 0, false, 0, 0, composer, 0, 1018);
            } else {
                composer.c0(284393550);
            }
            composer.q(false);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 14));
            // Summary has three cases. An uncapped round shows the elapsed whole minutes. A capped
            // round whose session reached the cap shows either a fixed used-up text, or the
            // elapsed minutes limited to the cap plus the cap and cooldown minutes. A capped round
            // still under its cap shows a different fixed text.
            long cap = round.studyLimitSeconds;
            int elapsedMinutes = (int) (elapsed / 60L);
            String summary;
            if (!capped) {
                composer.c0(1872806982);
                summary = i3.r.n0(2131493223, new Object[]{elapsedMinutes}, composer);
                composer.q(false);
            } else if (capped && session >= cap) {
                if (capUsedUp) {
                    summary = R2.p_2.p(composer, 1872814076, 2131493234, composer, false);
                } else {
                    composer.c0(-2072222489);
                    int capMinutes = (int) (cap / 60L);
                    // A cap under 60 seconds would round down to 0 minutes, so it is shown as 1.
                    // For example, cap 45 shows 1. With elapsed 725 (12 minutes), cap 600 (10
                    // minutes) and cooldown 1800, the arguments are 10, 10 and 30.
                    if (capMinutes < 1) {
                        capMinutes = 1;
                    }
                    int cooldownMinutes = (int) (round.rewardSeconds / 60L);
                    summary = i3.r.n0(2131493235,
                            new Object[]{elapsedMinutes > capMinutes ? capMinutes : elapsedMinutes, capMinutes,
                                    cooldownMinutes},
                            composer);
                    composer.q(false);
                }
            } else {
                summary = R2.p_2.p(composer, 1872810625, 2131493236, composer, false);
            }
            K0.P_2 summaryStyle = K0.P_2.a(AppTypography.body, textSecondary, O0.s_2.H(14), null, 0L, shadow, 3, 0L,
                    16736252);
            // The summary is limited to 640 wide, and the footer further down to 700, so long
            // texts wrap instead of spanning the full screen.
            C.k0_2.b(summary, androidx.compose.foundation.layout.d_2.m(base, 0.0F, 640, 1), summaryStyle, null, 0,
                    false, 0, 0, composer, 48, 1016);
            String continueText = R2.p_2.n(24, 2131493222, composer, composer, base);
            // continueChanged checks onContinue's slot (bits 10-12) for the changed marker 2048.
            // Only then is ContinueAction rebuilt.
            int continueChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedContinue = composer.Q();
            O.a0_2 messageRef;
            if (continueChanged == 0 && rememberedContinue != empty) {
                messageRef = message;
            } else {
                // ContinueAction receives onContinue and the message state. The footer reads the
                // same state holder, so a message written through the action changes the footer on
                // the next pass.
                rememberedContinue = new ContinueAction(onContinue, messageRef = message, 6);
                composer.m0(rememberedContinue);
            }
            W3.a_2 continueClick = (W3.a_2) rememberedContinue;
            float continueWidth = 220;
            boolean hasApp = app != null;
            float continueHeight = 52;
            K0.P_2 continueStyle = K0.P_2.a(labelStyle, 0L, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777213);
            O.e_2 continueLinks = ScreenHelpers.focusLinks(exitFocusRef, exitFocusRef, null, 4);
            O.Q0_2 messageState = messageRef;
            // hasApp is passed as the seventh argument. Whether an app was given therefore changes
            // a flag of the continue button, which is 220 wide and 52 high.
            ClockPanelKt.labeledButton(continueText, continueClick, continueWidth, continueFocus, true, false, hasApp,
                    continueHeight, continueStyle, false, null, continueLinks, composer, 12610944, 0, 1568);
            composer.q(true);
            // The footer shows the message resource, in the warning colour, when the message state
            // holds one. Otherwise it shows a fixed resource in textSecondary. The state is read
            // twice, for the text and for the colour, within the same pass.
            Number messageRes = (Integer) messageState.getValue();
            String footer;
            if (messageRes == null) {
                composer.c0(702173350);
                composer.q(false);
                footer = null;
            } else {
                composer.c0(702173351);
                footer = i3.r.m0(messageRes.intValue(), composer);
                composer.q(false);
            }
            if (footer == null) {
                footer = R2.p_2.p(composer, 1962314897, 2131493229, composer, false);
            } else {
                composer.c0(1962313099);
                composer.q(false);
            }
            long footerSize = O0.s_2.H(13);
            K0.P_2 footerStyle = K0.P_2.a(captionStyle,
                    (Integer) messageState.getValue() != null ? AppColors.warning : textSecondary, footerSize, null,
                    0L, shadow, 3, 0L, 16736252);
            // The footer is aligned with a0.c_2.p and padded by verticalPadding, 34, on its last
            // side. This mirrors the 34 top padding of the exit row.
            C.k0_2.b(footer,
                    androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.j(
                            boxScope.a(base, a0.c_2.p), 0.0F, 0.0F, 0.0F, verticalPadding, 7), 0.0F, 700, 1),
                    footerStyle, null, 0, false, 0, 0, composer, 0, 1016);
            composer.q(true);
        } else {
            composer.W();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        restart = new QuizHeaderContent2(round, app, background, onContinue, onExit, changed, 0);
        scope.d = restart;
    }

    /**
     * Modal card over a tappable scrim, used to pick how many units to exchange and to confirm the
     * choice. The chosen quantity lives in the dialog's own state, starts at 1, and is handed to
     * the sync effect and the stepper setter with maxQuantity. The card shows the balance, price,
     * totals, limits and one status line. onExchange is called through ExchangeAction with the
     * quantity state. onBack serves the back handler, the scrim and the cancel button.
     */
    public static final void FruitExchangeDialog(String appName, int affordable, int usesLeft, long balanceCents,
            int price, String balanceKind, String balanceText, String hint, Integer messageRes, boolean busy,
            String error, W3.c_2 onExchange, W3.a_2 onBack, O.s_2 composer, int changed) {
        X3.j_2.e("onExchange", onExchange);
        X3.j_2.e("onBack", onBack);
        composer.d0(670113643);
        // Ten parameters fill dirty. error and onExchange go into dirty1, where 0x180 sets
        // onBack's slot to the fixed value. A new onBack alone therefore does not trigger
        // recomposition.
        int dirty = changed | (composer.g(appName) ? 4 : 2) | (composer.e(affordable) ? 32 : 16)
                | (composer.e(usesLeft) ? 256 : 128) | (composer.f(balanceCents) ? 2048 : 1024)
                | (composer.e(price) ? 16384 : 8192) | (composer.g(balanceKind) ? 131072 : 65536)
                | (composer.g(balanceText) ? 1048576 : 524288) | (composer.g(hint) ? 8388608 : 4194304)
                | (composer.g(messageRes) ? 67108864 : 33554432) | (composer.h(busy) ? 536870912 : 268435456);
        int dirty1 = 0x180 | (!composer.g(error) ? 2 : 4) | (composer.i(onExchange) ? 32 : 16);
        // The body runs if any of the ten slots in dirty, or any of the three in dirty1, lacks its
        // unchanged bit.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            int maxQuantity;
            // maxQuantity is never below 1. For example, affordable 0 gives 1 and affordable 5
            // gives 5. The stepper and the setter therefore always have at least one valid
            // quantity.
            if (affordable < 1) {
                maxQuantity = 1;
            } else {
                maxQuantity = affordable;
            }
            Object rememberedQuantity = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedQuantity == empty) {
                rememberedQuantity = O.b_2.x(1);
                composer.m0(rememberedQuantity);
            }
            O.a0_2 quantity = (O.a0_2) rememberedQuantity;
            Integer affordableKey = affordable;
            // QuantitySyncEffect receives maxQuantity and the quantity state. The object is
            // rebuilt when maxQuantity changes, and it is passed to O.b_2.g with affordable as its
            // key.
            boolean maxChanged = composer.e(maxQuantity);
            Object quantitySync = composer.Q();
            if (maxChanged || quantitySync == empty) {
                quantitySync = new QuantitySyncEffect(maxQuantity, quantity, null);
                composer.m0(quantitySync);
            }
            O.b_2.g(composer, (W3.e_2) quantitySync, affordableKey);
            composer.c0(-265843782);
            // P.M_2.O and P.M_2.Q are each read inside their own group. largeScreen and compact
            // then drive the card width, the paddings, the spacers and the stepper sizes below.
            boolean largeScreen = P.M_2.O(composer);
            composer.q(false);
            composer.c0(-265842464);
            boolean compact = P.M_2.Q(composer);
            composer.q(false);
            Object rememberedFocus = composer.Q();
            f0.s_2 confirmFocus = (f0.s_2) (rememberedFocus == empty ? B1.f_2.g(composer) : rememberedFocus);
            Object rememberedFlag = composer.Q();
            if (rememberedFlag == empty) {
                rememberedFlag = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedFlag);
            }
            O.a0_2 unusedFlag = (O.a0_2) rememberedFlag;
            int canAfford;
            if (affordable >= 1) {
                canAfford = 1;
            } else {
                canAfford = 0;
            }
            i3.r.n0(2131493259, new Object[]{readInt(quantity)}, composer);
            long chosen = ((Number) quantity.getValue()).intValue();
            long unitPrice = price;
            // The total cost is multiplied in long and clamped at 0 before it becomes an int. For
            // example, quantity 3 at price 40 gives 120.
            long cost = chosen * unitPrice;
            int totalCost = (int) (cost < 0L ? 0L : cost);
            // balanceCents is divided by 100 with truncation toward zero, and negative results
            // show as 0. For example, 12345 gives 123 and -50 gives 0.
            long balanceUnits = balanceCents / 100L;
            int balance = (int) (balanceUnits < 0L ? 0L : balanceUnits);
            String balanceLabelText = balanceLabel(balanceKind, balanceText, composer);
            // maxTotalCost is the cost of the largest affordable amount. With affordable 4 and
            // price 40 it is 160, and it goes into the limit text.
            long maxCost = affordable * unitPrice;
            int maxTotalCost = (int) (maxCost < 0L ? 0L : maxCost);
            String usesText;
            // A negative usesLeft selects a fixed text. Otherwise the count is formatted into
            // resource 2131493877, the same rule that usesLeftText applies.
            if (usesLeft < 0) {
                usesText = R2.p_2.p(composer, 349489422, 2131493878, composer, false);
            } else {
                composer.c0(349568162);
                usesText = i3.r.n0(2131493877, new Object[]{usesLeft}, composer);
                composer.q(false);
            }
            boolean reducedMotion = (Boolean) composer.k(MotionLocals.reducedMotion);
            Object rememberedEntered = composer.Q();
            if (rememberedEntered == empty) {
                rememberedEntered = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedEntered);
            }
            O.a0_2 entered = (O.a0_2) rememberedEntered;
            Object enterEffect = composer.Q();
            if (enterEffect == empty) {
                enterEffect = new FlagSetter(entered, null, 0);
                composer.m0(enterEffect);
            }
            O.b_2.g(composer, (W3.e_2) enterEffect, H3.n_2.a);
            // enterProgress animates toward 1 once entered is true, over 240 with
            // Easings.standard, or over 0 with reduced motion. Under reduced motion the alpha is
            // also forced to 1, so the card never fades.
            O.Q0_2 enterProgress = m.e_2.b(((Boolean) entered.getValue()).booleanValue() ? 1.0F : 0.0F,
                    m.d_2.n(reducedMotion ? 0 : 240, 2, Easings.standard), "fruit-exchange-enter", composer, 3072);
            float alpha;
            if (reducedMotion) {
                alpha = 1.0F;
            } else {
                alpha = ((Number) enterProgress.getValue()).floatValue();
            }
            Object backHandler = composer.Q();
            if (backHandler == empty) {
                // The back handler (tag 19) and the scrim click (tag 20) are each created only
                // when their slot is empty. Both call onBack.
                backHandler = new CallbackAction(onBack, 19);
                composer.m0(backHandler);
            }
            O0.s_2.a(false, (W3.a_2) backHandler, composer, 0, 1);
            Boolean alwaysKey = Boolean.TRUE;
            Object focusEffect = composer.Q();
            if (focusEffect == empty) {
                // This RoundStateEffect carries confirmFocus with tag 16. Its key is the constant
                // TRUE, so the key itself never changes between passes.
                focusEffect = new RoundStateEffect(confirmFocus, null, 16);
                composer.m0(focusEffect);
            }
            O.b_2.g(composer, (W3.e_2) focusEffect, alwaysKey);
            FillElement fillSize = androidx.compose.foundation.layout.d_2.c;
            Object scrimClick = composer.Q();
            if (scrimClick == empty) {
                scrimClick = new CallbackAction(onBack, 20);
                composer.m0(scrimClick);
            }
            // Tapping the scrim outside the card calls onBack. The scrim colour is AppColors.scrim
            // scaled by 0.72 in a rectangle shape.
            a0.p_2 scrimModifier = androidx.compose.foundation.a_2.b(P.L_2.Y(fillSize, (W3.a_2) scrimClick),
                    h0.t_2.c(0.72F, AppColors.scrim), h0.p_2.a);
            x0.K_2 scrimPolicy = u.l_2.d(a0.c_2.m, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 scrimNodeModifier = a0.a_2.c(composer, scrimModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, scrimPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, scrimNodeModifier);
            float horizontalPadding = Dimens.horizontalPadding;
            a0.m_2 base = a0.m_2.a;
            // The card is capped at 520 wide on large screens and 460 wide otherwise, with
            // Dimens.horizontalPadding on both sides.
            a0.p_2 cardSize = P.L_2.S(androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.a_2.h(base, horizontalPadding, 0.0F, 2), 0.0F,
                    largeScreen ? 520 : 460, 1));
            // A FadeLayer with the current alpha is stored whenever alpha changes. During the
            // entry animation, a new one is therefore created on each frame.
            boolean alphaChanged = composer.d(alpha);
            Object fadeLayer = composer.Q();
            if (alphaChanged || fadeLayer == empty) {
                fadeLayer = new PulseDrawModifier(alpha, 2);
                composer.m0(fadeLayer);
            }
            a0.p_2 cardModifier = androidx.compose.ui.draw.a_2.b(
                    P.L_2.N(androidx.compose.ui.graphics.a_2.a(cardSize, fadeLayer),
                            B.e_2.b(RewardScreens.IconSize)),
                    new DrawerLambda(29));
            x0.K_2 cardPolicy = u.l_2.d(a0.c_2.i, false);
            long cardKeyHash = composer.T;
            int cardKey = (int) (cardKeyHash ^ cardKeyHash >>> 32);
            O.n0_2 cardLocalMap = composer.m();
            a0.p_2 cardNodeModifier = a0.a_2.c(composer, cardModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, cardPolicy);
            O.b_2.F(composer, setLocalMap, cardLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), cardKey)) {
                e1.b_2.G(cardKey, composer, cardKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, cardNodeModifier);
            a0.p_2 fillWidth = androidx.compose.foundation.layout.d_2.a;
            composer.c0(-1548817198);
            // The scrollable content is capped at the j dimension from P.M_2.R minus 24. Scroll
            // state comes from j4.v_2.s.
            a0.p_2 scrollArea = j4.v_2.u(androidx.compose.foundation.layout.d_2.f(base, 0.0F,
                    ((W0.f_2) P.M_2.R(composer).j).i - 24, 1), j4.v_2.s(composer));
            composer.q(false);
            // Padding is 18 and 14 on compact screens, and 22 and 18 otherwise.
            a0.p_2 paddedArea = androidx.compose.foundation.layout.a_2.g(fillWidth.d(scrollArea),
                    compact ? (float) 18 : 22, compact ? 14 : 18);
            composer.c0(-1548271381);
            composer.q(false);
            a0.p_2 columnModifier = paddedArea.d(base);
            a0.f_2 centerHorizontally = a0.c_2.v;
            u.r columnPolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            O.n0_2 columnLocalMap = composer.m();
            a0.p_2 columnNodeModifier = a0.a_2.c(composer, columnModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            O.b_2.F(composer, setLocalMap, columnLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, composer, columnKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, columnNodeModifier);
            C.k0_2.b(i3.r.m0(2131493270, composer), fillWidth,
                    K0.P_2.a(AppTypography.title, 0L, O0.s_2.H(20), null, 0L, null, 3, 0L, 16744445), null, 0, false,
                    0, 0, composer, 48, 1016);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 2));
            String appLine;
            // If appName is null, the app line falls back to fixed resource 2131492903. Otherwise
            // appName is formatted into resource 2131493930.
            if (appName == null) {
                composer.c0(2119101995);
                composer.q(false);
                appLine = null;
            } else {
                composer.c0(2119101996);
                appLine = i3.r.n0(2131493930, new Object[]{appName}, composer);
                composer.q(false);
            }
            if (appLine == null) {
                appLine = R2.p_2.p(composer, 1315287535, 2131492903, composer, false);
            } else {
                composer.c0(1315283753);
                composer.q(false);
            }
            K0.P_2 captionStyle = AppTypography.caption;
            long textPrimary = AppColors.textPrimary;
            C.k0_2.b(appLine, fillWidth,
                    K0.P_2.a(captionStyle, h0.t_2.c(0.82F, textPrimary), 0L, null, 0L, null, 3, 0L, 16744446), null,
                    2, false, 1, 0, composer, 1597488, 936);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, compact ? (float) 6 : 10));
            String balanceLine;
            // When balanceLabel yields a label, it leads the balance line, followed by the whole
            // units and the price. Without a label, only the units and the price are shown.
            if (balanceLabelText != null) {
                composer.c0(2119749555);
                balanceLine = i3.r.n0(2131493247, new Object[]{balanceLabelText, balance, price}, composer);
                composer.q(false);
            } else {
                composer.c0(2120041668);
                balanceLine = i3.r.n0(2131493252, new Object[]{balance, price}, composer);
                composer.q(false);
            }
            C.k0_2.b(balanceLine, fillWidth,
                    K0.P_2.a(captionStyle, h0.t_2.c(0.86F, textPrimary), 0L, null, 0L, null, 3, 0L, 16744446), null,
                    0, false, 0, 0, composer, 48, 1016);
            composer.c0(2120604070);
            // The quantity is read through e1.b_2.z, which also receives base and a spacer size of
            // 8 when compact or 12 otherwise.
            int currentQuantity = ((Number) e1.b_2.z(base, compact ? (float) 8 : 12, composer, quantity)).intValue();
            boolean idle = !busy;
            // The stepper height is 112, 88 or 96 and its button size 64, 52 or 56, for large,
            // compact and other screens. Large wins when both flags are set.
            float stepperHeight = largeScreen ? (float) 112 : compact ? 88 : 96;
            float stepButtonSize = largeScreen ? 64 : compact ? 52 : 56;
            boolean maxChanged2 = composer.e(maxQuantity);
            Object quantitySetter = composer.Q();
            if (maxChanged2 || quantitySetter == empty) {
                // The quantity setter, DispatchFunction kind 3, holds maxQuantity and the quantity state. It is
                // rebuilt when maxQuantity changes, so the stepper always gets a setter that knows
                // the current limit.
                quantitySetter = new app.state2.DispatchFunction(quantity, maxQuantity, 3);
                composer.m0(quantitySetter);
            }
            // The stepper is disabled while busy. Passing changed as 0 makes QuantityStepper
            // compare all of its inputs itself.
            QuantityStepper(currentQuantity, maxQuantity, totalCost, idle, stepperHeight, stepButtonSize,
                    (W3.c_2) quantitySetter, composer, 0);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, compact ? (float) 8 : 10));
            composer.q(false);
            String limitText;
            // When at least one unit is affordable, the limit text shows the count and
            // maxTotalCost. Otherwise it shows fixed resource 2131493257. joinParts then adds
            // usesText after a middle dot.
            if (canAfford != 0) {
                composer.c0(2126026621);
                limitText = i3.r.n0(2131493264, new Object[]{affordable, maxTotalCost}, composer);
                composer.q(false);
            } else {
                limitText = R2.p_2.p(composer, 2126151024, 2131493257, composer, false);
            }
            String limitLine = joinParts(limitText, usesText);
            long textSecondary = AppColors.textSecondary;
            C.k0_2.b(limitLine, null,
                    K0.P_2.a(captionStyle, textSecondary, 0L, null, 0L, null, 3, 0L, 16744446), null, 2, false, 2, 0,
                    composer, 1597440, 938);
            int groupKey;
            int textRes;
            String status;
            // Only the first matching case sets the status line, in this order: busy, then error,
            // then messageRes, then a hint when nothing is affordable. If something is affordable,
            // the status is null and no line is drawn. The last fallback reuses the can't-afford
            // resource 2131493257.
            if (busy) {
                groupKey = 1315528285;
                textRes = 2131493268;
                status = R2.p_2.p(composer, groupKey, textRes, composer, false);
            } else if (error != null) {
                composer.c0(1315531192);
                composer.q(false);
                status = error;
            } else if (messageRes != null) {
                composer.c0(1315532935);
                status = i3.r.m0(messageRes, composer);
                composer.q(false);
            } else if (canAfford == 0 && hint != null) {
                composer.c0(1315543480);
                composer.q(false);
                status = hint;
            } else if (canAfford != 0) {
                composer.c0(2127263024);
                composer.q(false);
                status = null;
            } else {
                groupKey = 1315545050;
                textRes = 2131493257;
                status = R2.p_2.p(composer, groupKey, textRes, composer, false);
            }
            if (status == null) {
                composer.c0(2127329426);
            } else {
                composer.c0(2127329427);
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 6));
                // The status line uses textSecondary while busy and the warning colour otherwise,
                // so errors and hints stand out.
                C.k0_2.b(status, null,
                        K0.P_2.a(captionStyle, busy ? textSecondary : AppColors.warning, 0L, null, 0L, null, 3, 0L,
                                16744446),
                        null, 2, false, 3, 0, composer, 1597440, 938);
            }
            composer.q(false);
            C.k0_2.b(R2.p_2.n(6, 2131493266, composer, composer, base), null,
                    K0.P_2.a(captionStyle, textSecondary, 0L, null, 0L, null, 3, 0L, 16744446), null, 2, false, 2, 0,
                    composer, 1597440, 938);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, compact ? (float) 10 : 12));
            composer.c0(2128361572);
            u.Z_2 buttonRowPolicy = u.Y_2.a(u.h_2.g(12), a0.c_2.s, composer, 54);
            long rowKeyHash = composer.T;
            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            O.n0_2 rowLocalMap = composer.m();
            a0.p_2 rowNodeModifier = a0.a_2.c(composer, fillWidth);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, buttonRowPolicy);
            O.b_2.F(composer, setLocalMap, rowLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, composer, rowKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, rowNodeModifier);
            // The cancel button uses defaults 48, leaving both the modifier and bold to their
            // defaults. Flags 3120 mark primary and onClick as fixed.
            ActionButton(i3.r.m0(2131493255, composer), false, idle, onBack, null, false, composer, 3120, 48);
            String confirmText = i3.r.m0(2131493258, composer);
            // Confirm needs both an affordable quantity and an idle dialog. The weight of 1 lets
            // it fill the row beside the cancel button.
            boolean confirmEnabled = canAfford != 0 && !busy;
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            int exchangeChanged = (dirty1 & 0x70) == 32 ? 1 : 0;
            Object exchange = composer.Q();
            if (exchangeChanged != 0 || exchange == empty) {
                // ExchangeAction receives onExchange and the quantity state, not a number, so it
                // uses whatever quantity the stepper last set. It is rebuilt when onExchange's
                // slot in dirty1 shows a change.
                exchange = new ExchangeAction(onExchange, quantity, 2);
                composer.m0(exchange);
            }
            ActionButton(confirmText, true, confirmEnabled, (W3.a_2) exchange, element, true, composer, 196656, 0);
            // Closes, in order, the button row, the group opened with key 2128361572, the column,
            // the card and the scrim box.
            composer.q(true);
            composer.q(false);
            composer.q(true);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new FruitExchangeRestart(appName, affordable, usesLeft, balanceCents, price, balanceKind,
                    balanceText, hint, messageRes, busy, error, onExchange, onBack, changed);
        }
    }

    /**
     * Returns the state's value as an int through Number. A value that is not a Number throws
     * ClassCastException, and a null value throws NullPointerException.
     */
    public static final int readInt(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Pre-session screen, laid out like RoundScreen. It shows the session length as a clock, a
     * description built from the app label, minutes and quota, a start button and a footer
     * message. Unlike RoundScreen, a back press calls onExit directly through CallbackAction tag
     * 21, with no confirmation. app must not be null, because its package name and label are read.
     */
    public static final void StartScreen(AppEntry app, int sessionMinutes, int quota, PolicyChildWallpaper background,
            W3.a_2 onStart, W3.a_2 onExit, O.s_2 composer, int changed) {
        X3.j_2.e("onStart", onStart);
        X3.j_2.e("onExit", onExit);
        composer.d0(392707460);
        int dirty = changed | (composer.i(app) ? 4 : 2) | (composer.e(sessionMinutes) ? 32 : 16)
                | (composer.e(quota) ? 256 : 128) | (composer.i(background) ? 2048 : 1024)
                | (composer.i(onStart) ? 16384 : 8192);
        // Mask 0x12493 covers app, sessionMinutes, quota, background and onStart. onExit has no
        // slot.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object rememberedMessage = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (rememberedMessage == empty) {
                rememberedMessage = O.b_2.x(null);
                composer.m0(rememberedMessage);
            }
            O.a0_2 message = (O.a0_2) rememberedMessage;
            Object rememberedStartFocus = composer.Q();
            f0.s_2 startFocus = (f0.s_2) (rememberedStartFocus == empty ? B1.f_2.g(composer) : rememberedStartFocus);
            Object rememberedExitFocus = composer.Q();
            f0.s_2 exitFocus = (f0.s_2) (rememberedExitFocus == empty ? B1.f_2.g(composer) : rememberedExitFocus);
            Object rememberedResumes = composer.Q();
            if (rememberedResumes == empty) {
                rememberedResumes = O.b_2.x(0);
                composer.m0(rememberedResumes);
            }
            O.a0_2 resumeCount = (O.a0_2) rememberedResumes;
            androidx.lifecycle.w_2 lifecycle = ((androidx.lifecycle.u_2) composer.k(u1.a_2.a)).g();
            boolean lifecycleChanged = composer.i(lifecycle);
            Object observer = composer.Q();
            if (lifecycleChanged || observer == empty) {
                // LifecycleEffect is built here with tag 3, and resumeCount starts at 0, the
                // same arrangement as RoundScreen's with tag 2.
                observer = new LifecycleEffect(lifecycle, resumeCount, 3);
                composer.m0(observer);
            }
            O.b_2.c(lifecycle, (W3.c_2) observer, composer);
            String packageName = app.packageName;
            Integer resumeKey = ((Number) resumeCount.getValue()).intValue();
            Object focusEffect = composer.Q();
            if (focusEffect == empty) {
                focusEffect = new FocusRequestEffect(startFocus, null, 14);
                composer.m0(focusEffect);
            }
            // FocusRequestEffect tag 14 targets startFocus. It is passed to O.b_2.h with the
            // package name and the resume count as keys, and its object is created only once.
            O.b_2.h(packageName, resumeKey, (W3.e_2) focusEffect, composer);
            Object backHandler = composer.Q();
            if (backHandler == empty) {
                backHandler = new CallbackAction(onExit, 21);
                composer.m0(backHandler);
            }
            O0.s_2.a(false, (W3.a_2) backHandler, composer, 0, 1);
            FillElement fillSize = androidx.compose.foundation.layout.d_2.c;
            a0.h_2 rootAlignment = a0.c_2.i;
            x0.K_2 rootPolicy = u.l_2.d(rootAlignment, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 rootModifier = a0.a_2.c(composer, fillSize);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rootPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, rootModifier);
            // dirty >> 9 & 0xe moves background's slot from bits 10-12 down to Backdrop's first
            // slot.
            WallpaperComponents.WallpaperPreview(background, true, a0.m_2.a, composer.real(), dirty >> 9 & 0xe | 0x30);
            u.l_2.a(androidx.compose.foundation.a_2.b(fillSize, h0.t_2.c(0.4F, h0.t_2.b), h0.p_2.a), composer, 6);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            a0.m_2 base = a0.m_2.a;
            a0.p_2 headerAligned = boxScope.a(base, rootAlignment);
            float sidePadding = 56;
            a0.p_2 headerModifier = androidx.compose.foundation.layout.a_2.j(headerAligned, sidePadding, 40, 0.0F,
                    0.0F, 12);
            u.G_2 vertical = u.h_2.c;
            u.r headerPolicy = u.p_2.a(vertical, a0.c_2.u, composer, 0);
            long headerKeyHash = composer.T;
            int headerKey = (int) (headerKeyHash ^ headerKeyHash >>> 32);
            O.n0_2 headerLocalMap = composer.m();
            a0.p_2 headerNodeModifier = a0.a_2.c(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, headerPolicy);
            O.b_2.F(composer, setLocalMap, headerLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), headerKey)) {
                e1.b_2.G(headerKey, composer, headerKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, headerNodeModifier);
            String heading = i3.r.m0(2131493239, composer);
            K0.P_2 headlineStyle = AppTypography.headline;
            long headingSize = O0.s_2.H(21);
            long textSecondary = AppColors.textSecondary;
            app.graphics.P_2 shadow = CardShadow;
            C.k0_2.b(heading, null,
                    K0.P_2.a(headlineStyle, textSecondary, headingSize, null, 0L, shadow, 0, 0L, 16769020), null, 0,
                    false, 0, 0, composer, 0, 1018);
            composer.q(true);
            a0.p_2 topEndAligned = boxScope.a(base, a0.c_2.k);
            float verticalPadding = 34;
            a0.p_2 topEndModifier = androidx.compose.foundation.layout.a_2.j(topEndAligned, 0.0F, verticalPadding,
                    sidePadding, 0.0F, 9);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 topEndPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long topEndKeyHash = composer.T;
            int topEndKey = (int) (topEndKeyHash ^ topEndKeyHash >>> 32);
            O.n0_2 topEndLocalMap = composer.m();
            a0.p_2 topEndNodeModifier = a0.a_2.c(composer, topEndModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, topEndPolicy);
            O.b_2.F(composer, setLocalMap, topEndLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), topEndKey)) {
                e1.b_2.G(topEndKey, composer, topEndKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, topEndNodeModifier);
            String exitText = i3.r.m0(2131493231, composer);
            K0.P_2 labelStyle = AppTypography.label;
            // The exit pill here is 140 wide and calls onExit directly. Its focus links point both
            // ways to startFocus.
            ClockPanelKt.labeledButton(exitText, onExit, 140, exitFocus, false, false, false, 0.0F,
                    K0.P_2.a(labelStyle, 0L, O0.s_2.H(16), null, 0L, null, 0, 0L, 16777213), false, null,
                    ScreenHelpers.focusLinks(startFocus, startFocus, null, 4), composer, 3504, 0, 1776);
            composer.q(true);
            a0.p_2 centerAligned = boxScope.a(base, a0.c_2.m);
            u.r centerPolicy = u.p_2.a(vertical, a0.c_2.v, composer, 48);
            long centerKeyHash = composer.T;
            int centerKey = (int) (centerKeyHash ^ centerKeyHash >>> 32);
            O.n0_2 centerLocalMap = composer.m();
            a0.p_2 centerNodeModifier = a0.a_2.c(composer, centerAligned);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, centerPolicy);
            O.b_2.F(composer, setLocalMap, centerLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), centerKey)) {
                e1.b_2.G(centerKey, composer, centerKey, setCompositeKey);
            }
            O.b_2.F(composer, setModifier, centerNodeModifier);
            // The clock shows the whole session in minutes and seconds. For example, 25 minutes
            // becomes 1500 seconds and shows "25:00". formatClock never carries minutes into
            // hours, so 90 shows "90:00".
            C.k0_2.b(formatClock(sessionMinutes * 60L), null,
                    K0.P_2.a(AppTypography.display, 0L, O0.s_2.H(58), O0.x_2.l, 0L, shadow, 0, 0L, 16768953), null,
                    0, false, 0, 0, composer, 0, 1018);
            String clockCaption = R2.p_2.n(6, 2131493233, composer, composer, base);
            K0.P_2 captionStyle = AppTypography.caption;
            C.k0_2.b(clockCaption, null,
                    K0.P_2.a(captionStyle, textSecondary, O0.s_2.H(13), null, 0L, shadow, 0, 0L, 16769020), null, 0,
                    false, 0, 0, composer, 0, 1018);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 16));
            String description = i3.r.n0(2131493301, new Object[]{app.label, sessionMinutes, quota}, composer);
            long descriptionSize = O0.s_2.H(17);
            K0.P_2 descriptionStyle = K0.P_2.a(labelStyle, AppColors.textPrimary, descriptionSize, null, 0L, shadow,
                    3, 0L, 16736252);
            C.k0_2.b(description, androidx.compose.foundation.layout.d_2.m(base, 0.0F, 660, 1), descriptionStyle,
                    null, 0, false, 0, 0, composer, 48, 1016);
            String startText = R2.p_2.n(30, 2131493238, composer, composer, base);
            // startChanged checks onStart's slot (bits 13-15) for the changed marker 16384.
            // ContinueAction tag 7 is rebuilt only then.
            int startChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object rememberedStart = composer.Q();
            O.a0_2 messageRef;
            if (startChanged == 0 && rememberedStart != empty) {
                messageRef = message;
            } else {
                rememberedStart = new ContinueAction(onStart, messageRef = message, 7);
                composer.m0(rememberedStart);
            }
            W3.a_2 startClick = (W3.a_2) rememberedStart;
            K0.P_2 startStyle = K0.P_2.a(labelStyle, 0L, O0.s_2.H(18), null, 0L, null, 0, 0L, 16777213);
            O.e_2 startLinks = ScreenHelpers.focusLinks(exitFocus, exitFocus, null, 4);
            O.Q0_2 messageState = messageRef;
            // The start button is 220 wide and 52 high, uses startFocus and links both ways to
            // exitFocus.
            ClockPanelKt.labeledButton(startText, startClick, 220, startFocus, true, false, false, 52, startStyle, false, null,
                    startLinks, composer, 12610944, 0, 1632);
            composer.q(true);
            Number messageRes = (Integer) messageState.getValue();
            String footer;
            if (messageRes == null) {
                composer.c0(-367489975);
                composer.q(false);
                footer = null;
            } else {
                composer.c0(-367489974);
                footer = i3.r.m0(messageRes.intValue(), composer);
                composer.q(false);
            }
            if (footer == null) {
                footer = R2.p_2.p(composer, -704589676, 2131493230, composer, false);
            } else {
                composer.c0(-704591474);
                composer.q(false);
            }
            long footerSize = O0.s_2.H(13);
            // As in RoundScreen, a message from the shared state turns the footer to the warning
            // colour. When there is none, a fixed resource in textSecondary is shown.
            K0.P_2 footerStyle = K0.P_2.a(captionStyle,
                    (Integer) messageState.getValue() != null ? AppColors.warning : textSecondary, footerSize, null,
                    0L, shadow, 3, 0L, 16736252);
            C.k0_2.b(footer,
                    androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.j(
                            boxScope.a(base, a0.c_2.p), 0.0F, 0.0F, 0.0F, verticalPadding, 7), 0.0F, 700, 1),
                    footerStyle, null, 0, false, 0, 0, composer, 0, 1016);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StartScreenRestart(app, sessionMinutes, quota, background, onStart, onExit, changed);
        }
    }

    /**
     * Lists the available unlock routes (quiz, study, direct and fruit) as cards on a fading card
     * over a tappable scrim. The header shows the app badge, a title and subtitles, and a footer
     * message and a back button close the list. Each route's enabled flag, warning, detail and
     * remaining-uses text are derived from plan, the lock, suspend and pause inputs, and the route
     * decisions. The enabled cards also form a keyboard focus order that ends at the back button.
     */
    public static final void UnlockChoiceScreen(AppEntry app, UnlockRoutePlan plan, List studyApps,
            boolean quizReady, String quizBlocked, int studyMinutes, long balanceCents, int price, String balanceKind,
            String balanceText, List fruitMessages, Integer messageRes, String notice, boolean locked, String title,
            String subtitle, String lockedMessage, String pausedMessage, boolean suspended, String suspendedMessage,
            W3.a_2 onQuiz, W3.c_2 onStudy, W3.a_2 onDirect, W3.a_2 onFruit, W3.a_2 onBack, O.s_2 composer,
            int changed) {
        X3.j_2.e("studyApps", studyApps);
        X3.j_2.e("onQuiz", onQuiz);
        X3.j_2.e("onStudy", onStudy);
        X3.j_2.e("onDirect", onDirect);
        X3.j_2.e("onFruit", onFruit);
        X3.j_2.e("onBack", onBack);
        composer.d0(1852969721);
        // Parameters are spread over three masks. The first ten go into dirty and the next ten
        // into dirty1. The four callbacks go into dirty2, where 0x6000 fixes onBack's slot.
        int dirtyApp = changed | (composer.i(app) ? 4 : 2) | (composer.i(plan) ? 32 : 16)
                | (composer.i(studyApps) ? 256 : 128);
        int dirtyQuiz = dirtyApp | (composer.h(quizReady) ? 2048 : 1024);
        int dirtyBlocked = dirtyQuiz | (composer.g(quizBlocked) ? 16384 : 8192);
        int dirtyMinutes = dirtyBlocked | (composer.e(studyMinutes) ? 131072 : 65536);
        int dirtyBalance = dirtyMinutes | (composer.f(balanceCents) ? 1048576 : 524288);
        int dirtyPrice = dirtyBalance | (composer.e(price) ? 8388608 : 4194304);
        int dirtyKind = dirtyPrice | (composer.g(balanceKind) ? 67108864 : 33554432);
        int dirty = dirtyKind | (composer.g(balanceText) ? 536870912 : 268435456);
        int dirty1 = (composer.i(fruitMessages) ? 4 : 2) | (composer.g(messageRes) ? 32 : 16)
                | (composer.g(notice) ? 256 : 128) | (composer.h(locked) ? 2048 : 1024)
                | (composer.g(title) ? 16384 : 8192) | (composer.g(subtitle) ? 131072 : 65536)
                | (composer.g(lockedMessage) ? 1048576 : 524288) | (composer.g(pausedMessage) ? 8388608 : 4194304)
                | (composer.h(suspended) ? 67108864 : 33554432) | (composer.g(suspendedMessage) ? 536870912 : 268435456);
        int dirty2 = 0x6000 | (composer.i(onQuiz) ? 4 : 2) | (composer.i(onStudy) ? 32 : 16)
                | (composer.i(onDirect) ? 256 : 128) | (composer.i(onFruit) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x2493) != 9362)) {
            UnlockRouteDecision quiz = plan.quiz;
            UnlockRouteDecision study = plan.studyReward;
            UnlockRouteDecision direct = plan.direct;
            UnlockRouteDecision fruit = plan.getFruit();
            // The card may take 0.88 of the window height (P.M_2.R(composer).j). The list height is
            // computed from it, leaving 240 for the header, footer and back button.
            float maxCardHeight = ((W0.f_2) P.M_2.R(composer).j).d() * 0.88F;
            // P.M_2.t combines maxCardHeight - 240 with 120. For example, a dimension of 600 gives
            // a maxCardHeight of 528, so the candidate list height is 288.
            float listMaxHeight = ((W0.f_2) P.M_2.t(W0.f_2.a(maxCardHeight - 240), W0.f_2.a(120))).d();
            int paused;
            if (pausedMessage != null) {
                paused = 1;
            } else {
                paused = 0;
            }
            int hasApp;
            if (app != null) {
                hasApp = 1;
            } else {
                hasApp = 0;
            }
            boolean quizEnabled;
            // The quiz is enabled only when the screen is neither locked nor suspended, the quiz
            // route is open, quizReady is true, and no quizBlocked text is set.
            if (!locked && !suspended && quiz.getAvailable() && quizReady && quizBlocked == null) {
                quizEnabled = true;
            } else {
                quizEnabled = false;
            }
            boolean studyEnabled;
            // Study also needs an app, and at least one study app to choose from.
            if (!locked && !suspended && study.getAvailable() && hasApp != 0 && !studyApps.isEmpty()) {
                studyEnabled = true;
            } else {
                studyEnabled = false;
            }
            boolean directEnabled;
            if (!locked && !suspended && direct.getAvailable()) {
                directEnabled = true;
            } else {
                directEnabled = false;
            }
            boolean fruitEnabled;
            // The fruit card is enabled when its route is listed and nothing is paused, even if
            // the route is closed. fruitOpen is tracked separately and handed to FruitRouteAction,
            // which handles a press on a closed route.
            if (!locked && !suspended && paused == 0 && fruit.getVisible()) {
                fruitEnabled = true;
            } else {
                fruitEnabled = false;
            }
            boolean fruitOpen;
            if (!locked && !suspended && fruit.getAvailable()) {
                fruitOpen = true;
            } else {
                fruitOpen = false;
            }
            Iterable routes = plan.allRoutes();
            ArrayList listedRoutes = new ArrayList<>();
            // Only listed routes are counted. An empty result switches the list to its empty text,
            // and the count is one of the focus effect keys.
            for (Object route : routes) {
                if (((UnlockRouteDecision) route).getVisible()) {
                    listedRoutes.add(route);
                }
            }
            int showStudyApps;
            // Each study app gets its own card only when nothing is locked, suspended or paused
            // and the list is not empty. Otherwise a single study RouteCard stands for all of
            // them.
            if (!locked && !suspended && paused == 0 && !studyApps.isEmpty()) {
                showStudyApps = 1;
            } else {
                showStudyApps = 0;
            }
            Object rememberedQuizFocus = composer.Q();
            O.V_2 empty = O.n_2.a;
            f0.s_2 quizFocus = (f0.s_2) (rememberedQuizFocus == empty ? B1.f_2.g(composer) : rememberedQuizFocus);
            Object rememberedStudyFocus = composer.Q();
            f0.s_2 studyFocus = (f0.s_2) (rememberedStudyFocus == empty ? B1.f_2.g(composer) : rememberedStudyFocus);
            Object rememberedDirectFocus = composer.Q();
            f0.s_2 directFocus = (f0.s_2) (rememberedDirectFocus == empty ? B1.f_2.g(composer)
                    : rememberedDirectFocus);
            Object rememberedFruitFocus = composer.Q();
            f0.s_2 fruitFocus = (f0.s_2) (rememberedFruitFocus == empty ? B1.f_2.g(composer) : rememberedFruitFocus);
            boolean appCountChanged = composer.e(studyApps.size());
            Object rememberedAppFocus = composer.Q();
            // One focus requester is kept per study app. The list is rebuilt whenever the number
            // of apps changes, so index i always has a requester for app i.
            if (appCountChanged || rememberedAppFocus == empty) {
                int size = studyApps.size();
                ArrayList requesters = new ArrayList<>(size);
                for (int index = 0; index < size; index++) {
                    requesters.add(new f0.s_2());
                }
                composer.m0(requesters);
                rememberedAppFocus = requesters;
            }
            List appFocusList = (List) rememberedAppFocus;
            Object rememberedBackFocus = composer.Q();
            f0.s_2 backFocus = (f0.s_2) (rememberedBackFocus == empty ? B1.f_2.g(composer) : rememberedBackFocus);
            o.g0_2 scrollState = j4.v_2.s(composer);
            Object rememberedScope = composer.Q();
            if (rememberedScope == empty) {
                rememberedScope = O.b_2.p(composer);
                composer.m0(rememberedScope);
            }
            h4.x_2 coroutineScope = (h4.x_2) rememberedScope;
            // Focus order of the enabled cards, top to bottom.
            J3.c_2 focusBuilder = i3.r.r();
            // Card requesters are added in screen order. When study apps are shown individually,
            // each app's requester takes the single study card's place.
            if (quizEnabled) {
                focusBuilder.add(quizFocus);
            }
            if (studyEnabled) {
                if (showStudyApps != 0) {
                    focusBuilder.addAll(appFocusList);
                } else {
                    focusBuilder.add(studyFocus);
                }
            }
            if (directEnabled) {
                focusBuilder.add(directFocus);
            }
            if (fruitEnabled) {
                focusBuilder.add(fruitFocus);
            }
            J3.c_2 focusOrder = i3.r.k(focusBuilder);
            // The back button's links use the element that I3.p_2.O0 picks from focusOrder, in
            // both directions. RewardCard receives them as backLinks further down.
            O.e_2 backLinks = ScreenHelpers.focusLinks((f0.s_2) I3.p_2.O0(focusOrder),
                    (f0.s_2) I3.p_2.O0(focusOrder), null, 4);
            String quizUses;
            if (locked) {
                composer.c0(-1385711452);
                composer.t();
                quizUses = null;
            } else {
                composer.c0(-1707268015);
                quizUses = usesLeftText(quiz, composer);
                composer.t();
            }
            BlockReason resting = BlockReason.RESTING;
            String quizWarning;
            // The quiz warning is shown only for a quiz that is not enabled on an unlocked,
            // unsuspended screen, and not when a pause coincides with the RESTING status.
            // quizBlocked text wins. An open route that is not ready gets fixed resource
            // 2131493875. Otherwise the route's status text is used.
            if (!quizEnabled && !locked && !suspended && (paused == 0 || quiz.getReason() != resting)) {
                composer.c0(-1385328601);
                if (quizBlocked == null) {
                    if (quiz.getAvailable()) {
                        quizWarning = R2.p_2.o(composer, -1385040549, 2131493875, composer);
                    } else {
                        composer.c0(-1384957841);
                        quizWarning = statusText(quiz.getReason(), composer);
                        composer.t();
                    }
                } else {
                    quizWarning = quizBlocked;
                }
                composer.t();
            } else {
                composer.c0(-1384889579);
                composer.t();
                quizWarning = null;
            }
            String fruitDetail = "";
            String quizDetail;
            if (locked) {
                composer.c0(-1384826651);
                composer.t();
                quizDetail = "";
            } else {
                composer.c0(-1707239460);
                long waitSeconds = quiz.requestedSeconds;
                int groupKey;
                int textRes;
                String waitText;
                // The wait text has three forms: zero or less gets one fixed text, 60 or more gets
                // whole minutes, and anything between gets another fixed text. For example, 150
                // seconds shows 2 minutes and 45 seconds shows the short-wait text.
                if (waitSeconds <= 0L) {
                    groupKey = 304470583;
                    textRes = 2131493871;
                    waitText = R2.p_2.p(composer, groupKey, textRes, composer, false);
                } else if (waitSeconds >= 60L) {
                    composer.c0(304475478);
                    waitText = i3.r.n0(2131493870, new Object[]{(int) (quiz.requestedSeconds / 60L)}, composer);
                    composer.q(false);
                } else {
                    groupKey = 304473277;
                    textRes = 2131493869;
                    waitText = R2.p_2.p(composer, groupKey, textRes, composer, false);
                }
                // A fixed suffix, resource 2131493873, follows the wait text after a middle dot.
                quizDetail = joinParts(waitText, i3.r.m0(2131493873, composer));
                composer.t();
            }
            // The study detail formats studyMinutes and the route's limit in whole minutes. For
            // example, a limit of 1800 seconds shows 30.
            String studyDetail = i3.r.n0(2131493879,
                    new Object[]{studyMinutes, (int) (study.capSeconds / 60L)}, composer);
            String studyWarning;
            // The first matching cause wins: no app, then a closed route with its status text,
            // then an empty study list.
            if (hasApp == 0) {
                studyWarning = R2.p_2.o(composer, -1707229545, 2131493880, composer);
            } else if (!study.getAvailable()) {
                composer.c0(-1707226660);
                studyWarning = statusText(study.getReason(), composer);
                composer.t();
            } else if (studyApps.isEmpty()) {
                studyWarning = R2.p_2.o(composer, -1707224493, 2131493881, composer);
            } else {
                composer.c0(-1384279004);
                composer.t();
                studyWarning = null;
            }
            String studyUses;
            if (locked) {
                composer.c0(-1384224444);
                composer.t();
                studyUses = null;
            } else {
                composer.c0(-1707220046);
                studyUses = usesLeftText(study, composer);
                composer.t();
            }
            // && binds tighter than ||. Any study warning is therefore cleared when the screen is
            // locked, when it is suspended, or when a pause coincides with the RESTING status.
            if (locked || suspended || paused != 0 && study.getReason() == resting) {
                studyWarning = null;
            }
            if (locked) {
                studyDetail = "";
            }
            String directUses;
            if (locked) {
                composer.c0(-1383625276);
                composer.t();
                directUses = null;
            } else {
                composer.c0(-1707200717);
                directUses = usesLeftText(direct, composer);
                composer.t();
            }
            String directWarning;
            // The direct warning follows the quiz rule, but always uses the route's status text.
            // It has no blocked or not-ready cases.
            if (!directEnabled && !locked && !suspended && (paused == 0 || direct.getReason() != resting)) {
                composer.c0(-1383427371);
                directWarning = statusText(direct.getReason(), composer);
                composer.t();
            } else {
                composer.c0(-1383370827);
                composer.t();
                directWarning = null;
            }
            String directDetail;
            if (locked) {
                composer.c0(-1383119419);
                composer.t();
                directDetail = "";
            } else {
                composer.c0(-1707184460);
                long waitSeconds = direct.requestedSeconds;
                int groupKey;
                int textRes;
                // Same three wait forms as the quiz, with minutes from resource 2131493863 and no
                // suffix.
                if (waitSeconds <= 0L) {
                    groupKey = -1047016662;
                    textRes = 2131493871;
                    directDetail = R2.p_2.p(composer, groupKey, textRes, composer, false);
                } else if (waitSeconds >= 60L) {
                    composer.c0(-1047011761);
                    directDetail = i3.r.n0(2131493863, new Object[]{(int) (direct.requestedSeconds / 60L)}, composer);
                    composer.q(false);
                } else {
                    groupKey = -1047013968;
                    textRes = 2131493869;
                    directDetail = R2.p_2.p(composer, groupKey, textRes, composer, false);
                }
                composer.t();
            }
            String balance = balanceLabel(balanceKind, balanceText, composer);
            // The fruit warning candidate is taken from fruitMessages by I3.p_2.H0, then dropped
            // when null or when f4.h_2.C0 accepts it.
            String fruitWarning = (String) I3.p_2.H0(fruitMessages);
            if (fruitWarning == null || f4.h_2.C0(fruitWarning)) {
                fruitWarning = null;
            }
            // A warning is kept only when the fruit route is closed and the screen is not locked,
            // suspended or paused. If no message is present, the route's status text fills in.
            if (!fruitOpen && !locked && !suspended && paused == 0) {
                composer.c0(-1382367450);
                if (fruitWarning == null) {
                    composer.c0(-1707159684);
                    fruitWarning = statusText(fruit.getReason(), composer);
                } else {
                    composer.c0(-1707160180);
                }
                composer.t();
                composer.t();
            } else {
                composer.c0(-1382296491);
                composer.t();
                fruitWarning = null;
            }
            // Balance details appear only for a positive price on an unlocked screen, and
            // fruitDetail otherwise stays empty. The balance is converted the same way as in
            // FruitExchangeDialog: 12345 cents shows as 123.
            if (locked) {
                composer.c0(-1382049545);
                composer.t();
            } else if (price > 0) {
                composer.c0(-1381987576);
                long balanceUnits = balanceCents / 100L;
                if (balanceUnits < 0L) {
                    balanceUnits = 0L;
                }
                int units = (int) balanceUnits;
                if (balance != null) {
                    composer.c0(-1381882331);
                    fruitDetail = i3.r.n0(2131493247, new Object[]{balance, units, price}, composer);
                    composer.t();
                } else {
                    composer.c0(-1381685047);
                    fruitDetail = i3.r.n0(2131493252, new Object[]{units, price}, composer);
                    composer.t();
                }
                composer.t();
            } else {
                composer.c0(-1381580329);
                composer.t();
            }
            String fruitUses;
            if (locked) {
                composer.c0(-1381518268);
                composer.t();
                fruitUses = null;
            } else {
                composer.c0(-1707132750);
                fruitUses = usesLeftText(fruit, composer);
                composer.t();
            }
            Object rememberedFruitRes = composer.Q();
            if (rememberedFruitRes == empty) {
                rememberedFruitRes = O.b_2.x(null);
                composer.m0(rememberedFruitRes);
            }
            O.a0_2 fruitMessageRes = (O.a0_2) rememberedFruitRes;
            Object rememberedFruitText = composer.Q();
            if (rememberedFruitText == empty) {
                rememberedFruitText = O.b_2.x(null);
                composer.m0(rememberedFruitText);
            }
            O.a0_2 fruitMessageText = (O.a0_2) rememberedFruitText;
            Boolean fruitOpenKey = fruit.getAvailable();
            Boolean lockedKey = locked;
            // FruitMessageEffect receives the fruit route, locked and both message states. It is
            // rebuilt when fruit changes or locked's slot shows a change. It is passed to O.b_2.i
            // with three keys: whether fruit is open, fruitMessages, and locked.
            boolean fruitChanged = composer.i(fruit) | (dirty1 & 0x1c00) == 2048;
            Object rememberedEffect = composer.Q();
            O.a0_2 fruitTextRef;
            O.a0_2 fruitResRef;
            Object fruitEffect;
            if (!fruitChanged && rememberedEffect != empty) {
                fruitTextRef = fruitMessageText;
                fruitResRef = fruitMessageRes;
                fruitEffect = rememberedEffect;
            } else {
                fruitEffect = new FruitMessageEffect(fruit, locked, fruitResRef = fruitMessageRes,
                        fruitTextRef = fruitMessageText, null);
                composer.m0(fruitEffect);
            }
            O.b_2.i(fruitOpenKey, fruitMessages, lockedKey, (W3.e_2) fruitEffect, composer);
            boolean reducedMotion = (Boolean) composer.k(MotionLocals.getReducedMotion());
            Object rememberedEntered = composer.Q();
            if (rememberedEntered == empty) {
                rememberedEntered = O.b_2.x(Boolean.FALSE);
                composer.m0(rememberedEntered);
            }
            O.a0_2 entered = (O.a0_2) rememberedEntered;
            Object enterEffect = composer.Q();
            if (enterEffect == empty) {
                enterEffect = new FlagSetter(entered, null, 1);
                composer.m0(enterEffect);
            }
            O.b_2.g(composer, (W3.e_2) enterEffect, H3.n_2.a);
            // Same entry fade as FruitExchangeDialog, with its own label. Reduced motion gives a
            // duration of 0 and an alpha fixed at 1.
            O.Q0_2 enterProgress = m.e_2.b(((Boolean) entered.getValue()).booleanValue() ? 1.0F : 0.0F,
                    m.d_2.n(reducedMotion ? 0 : 240, 2, Easings.getStandard()), "unlock-choice-enter", composer,
                    3072);
            float alpha;
            if (reducedMotion) {
                alpha = 1.0F;
            } else {
                alpha = ((Number) enterProgress.getValue()).floatValue();
            }
            Object backHandler = composer.Q();
            if (backHandler == empty) {
                backHandler = new CallbackAction(onBack, 17);
                composer.m0(backHandler);
            }
            O0.s_2.a(false, (W3.a_2) backHandler, composer, 0, 1);
            // The focus task is passed to O.b_2.j with these eight values as keys. Enabling a
            // route, changing the number of listed routes or study apps, or a change in lock or
            // suspend all relaunch it.
            Object[] focusKeys = {quizEnabled, studyEnabled, directEnabled, fruitEnabled, listedRoutes.size(),
                    studyApps.size(), locked, suspended};
            boolean focusChanged = composer.i(focusOrder) | composer.g(scrollState);
            Object rememberedFocusTask = composer.Q();
            o.g0_2 scrollRef;
            J3.c_2 focusOrderRef;
            if (!focusChanged && rememberedFocusTask != empty) {
                focusOrderRef = focusOrder;
                scrollRef = scrollState;
            } else {
                // SideEffectTask tag 17 receives the scroll state, the focus order and backFocus.
                // It is rebuilt when focusOrder or scrollState changes identity.
                rememberedFocusTask = new SideEffectTask(scrollRef = scrollState, focusOrderRef = focusOrder,
                        backFocus, null, 17);
                composer.m0(rememberedFocusTask);
            }
            O.b_2.j(focusKeys, (W3.e_2) rememberedFocusTask, composer);
            a0.m_2 base = a0.m_2.a;
            a0.p_2 fillSize = androidx.compose.foundation.layout.d_2.b(base);
            Object scrimClick = composer.Q();
            if (scrimClick == empty) {
                scrimClick = new CallbackAction(onBack, 18);
                composer.m0(scrimClick);
            }
            a0.p_2 clickable = P.L_2.Y(fillSize, (W3.a_2) scrimClick);
            // The scrim uses AppColors.getTextSecondary() scaled by 0.72 and is clickable. A tap
            // outside the card calls onBack through CallbackAction tag 18.
            a0.p_2 scrimModifier = androidx.compose.foundation.a_2.b(clickable, h0.t_2.c(0.72F, AppColors.getTextSecondary()),
                    h0.p_2.a);
            x0.K_2 scrimPolicy = u.l_2.d(a0.c_2.m, false);
            int scrimKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 scrimLocalMap = composer.A();
            a0.p_2 scrimNodeModifier = a0.a_2.c(composer, scrimModifier);
            z0.k_2.h.getClass();
            z0.i_2 scrimConstructor = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(scrimConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.c(), scrimPolicy);
            O.b_2.F(composer, z0.j_2.e(), scrimLocalMap);
            z0.h_2 scrimSetKey = z0.j_2.b();
            if (composer.E() || !X3.j_2.a(composer.Q(), scrimKey)) {
                e1.b_2.G(scrimKey, composer, scrimKey, scrimSetKey);
            }
            O.b_2.F(composer, z0.j_2.d(), scrimNodeModifier);
            // The card is at most 520 wide and maxCardHeight high, with the same fade layer,
            // corner size and DrawerLambda kind 29 as the exchange dialog.
            a0.p_2 cardSize = P.L_2.S(androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.m(base, 0.0F, 520, 1), 0.0F, maxCardHeight, 1));
            boolean alphaChanged = composer.d(alpha);
            Object fadeLayer = composer.Q();
            if (alphaChanged || fadeLayer == empty) {
                fadeLayer = new PulseDrawModifier(alpha, 1);
                composer.m0(fadeLayer);
            }
            a0.p_2 cardModifier = androidx.compose.ui.draw.a_2.b(
                    P.L_2.N(androidx.compose.ui.graphics.a_2.a(cardSize, fadeLayer),
                            B.e_2.b(RewardScreens.IconSize)),
                    new DrawerLambda(29));
            x0.K_2 cardPolicy = u.l_2.d(a0.c_2.i, false);
            int cardKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 cardLocalMap = composer.A();
            a0.p_2 cardNodeModifier = a0.a_2.c(composer, cardModifier);
            z0.i_2 cardConstructor = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(cardConstructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.c(), cardPolicy);
            O.b_2.F(composer, z0.j_2.e(), cardLocalMap);
            z0.h_2 cardSetKey = z0.j_2.b();
            if (composer.E() || !X3.j_2.a(composer.Q(), cardKey)) {
                e1.b_2.G(cardKey, composer, cardKey, cardSetKey);
            }
            O.b_2.F(composer, z0.j_2.d(), cardNodeModifier);
            // The content column has 16 padding. The header row, subtitles, list, footer and back
            // card stack inside it in that order.
            a0.p_2 contentModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.c(base), 16);
            u.G_2 vertical = u.h_2.c;
            a0.f_2 start = a0.c_2.u;
            u.r contentPolicy = u.p_2.a(vertical, start, composer, 0);
            int contentKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 contentLocalMap = composer.A();
            a0.p_2 contentNodeModifier = a0.a_2.c(composer, contentModifier);
            z0.i_2 contentConstructor = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(contentConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 contentSetKey = R2.p_2.z(composer, contentPolicy, composer, contentLocalMap);
            if (composer.E() || !X3.j_2.a(composer.Q(), contentKey)) {
                e1.b_2.G(contentKey, composer, contentKey, contentSetKey);
            }
            O.b_2.F(composer, z0.j_2.d(), contentNodeModifier);
            // Title and subtitle are trimmed first, so text made only of whitespace counts as
            // empty in SubtitleLines.
            String trimmedTitle = f4.h_2.W0(title).toString();
            String trimmedSubtitle = f4.h_2.W0(subtitle).toString();
            a0.p_2 headerModifier = androidx.compose.foundation.layout.d_2.c(base);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 headerPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            int headerKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 headerLocalMap = composer.A();
            a0.p_2 headerNodeModifier = a0.a_2.c(composer, headerModifier);
            z0.i_2 headerConstructor = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(headerConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 headerSetKey = R2.p_2.A(composer, headerPolicy, composer, headerLocalMap);
            if (composer.E() || !X3.j_2.a(composer.Q(), headerKey)) {
                e1.b_2.G(headerKey, composer, headerKey, headerSetKey);
            }
            O.b_2.F(composer, z0.j_2.d(), headerNodeModifier);
            // AppBadge receives app's slot from dirty & 0xe unchanged.
            AppBadge(app, composer, dirty & 0xe);
            float smallGap = 10;
            String heading = R2.p_2.F(smallGap, 2131493932, composer, composer, base);
            K0.P_2 headingStyle = K0.P_2.a(AppTypography.getHeaderStyle(), 0L, O0.s_2.H(20), null, 0L, null, 0, 0L,
                    16777213);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The heading takes the rest of the row through weight 1, next to the fixed-size
            // badge.
            C.k0_2.b(heading, new LayoutWeightElement(1.0F, true), headingStyle, null, 2, false, 1, 0, composer,
                    1597440, 936);
            composer.c0(268844771);
            composer.t();
            composer.s();
            composer.c0(899752318);
            // Flag 384 (0x180) marks the modifier slot as fixed. SubtitleLines ignores that slot
            // in any case.
            SubtitleLines(trimmedTitle, trimmedSubtitle,
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c(base), 0.0F, 4,
                            0.0F, 0.0F, 13),
                    composer, 384);
            composer.t();
            float gap = 12;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, gap));
            // The list scrolls with scrollRef, the same state the focus task receives. It is
            // capped at listMaxHeight, with 12 between items.
            a0.p_2 listModifier = j4.v_2.u(androidx.compose.foundation.layout.d_2.f(base, 0.0F, listMaxHeight, 1),
                    scrollRef);
            u.r listPolicy = u.p_2.a(u.h_2.g(gap), start, composer, 6);
            int listKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 listLocalMap = composer.A();
            a0.p_2 listNodeModifier = a0.a_2.c(composer, listModifier);
            z0.i_2 listConstructor = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(listConstructor);
            } else {
                composer.p0();
            }
            z0.h_2 listSetKey = R2.p_2.z(composer, listPolicy, composer, listLocalMap);
            if (composer.E() || !X3.j_2.a(composer.Q(), listKey)) {
                e1.b_2.G(listKey, composer, listKey, listSetKey);
            }
            O.b_2.F(composer, z0.j_2.d(), listNodeModifier);
            // If no route is listed, a single muted text replaces all cards. The focus order may
            // still hold requesters for enabled routes in that case.
            if (listedRoutes.isEmpty()) {
                composer.c0(-2070056602);
                String emptyText = i3.r.m0(2131493335, composer);
                K0.P_2 displayStyle = AppTypography.getDisplay();
                long lineHeight = O0.s_2.H(20);
                K0.P_2 emptyStyle = K0.P_2.a(displayStyle, AppColors.getMuted(), 0L, null, 0L, null, 0, lineHeight,
                        16646142);
                C.k0_2.b(emptyText, androidx.compose.foundation.layout.a_2.g(base, gap, smallGap), emptyStyle, null,
                        0, false, 0, 0, composer, 48, 1016);
                composer.t();
            } else {
                composer.c0(-2069407803);
                if (quiz.getVisible()) {
                    composer.c0(-2069485303);
                    // dirty2 << 21 & 0x1c00000 moves onQuiz's slot (bits 1-3) up to RouteCard's
                    // onClick slot (bits 22-24). 0x30000 marks the focusRequester as fixed.
                    RouteCard(i3.r.m0(2131493931, composer), quizDetail, quizWarning, quizUses, quizEnabled,
                            quizFocus, focusChain(focusOrderRef, backFocus, scrollRef, coroutineScope, quizFocus),
                            onQuiz, composer, dirty2 << 21 & 0x1c00000 | 0x30000);
                } else {
                    composer.c0(-2097274447);
                }
                composer.t();
                boolean noChange;
                if (study.getVisible()) {
                    composer.c0(-2068790407);
                    // When the apps are shown individually, a SectionHeader carries the study
                    // detail and warning, and each app gets a StudyAppCard.
                    if (showStudyApps != 0) {
                        composer.c0(-2068760368);
                        SectionHeader(i3.r.m0(2131493882, composer), studyDetail, studyWarning, studyEnabled,
                                composer, 0);
                        Iterator iterator = studyApps.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                i3.r.q0();
                                throw null;
                            }
                            AppEntry entry = (AppEntry) next;
                            // The requester is looked up by the same index as the app. This relies
                            // on appFocusList having been rebuilt to studyApps.size() above.
                            f0.s_2 entryFocus = (f0.s_2) appFocusList.get(index);
                            W3.c_2 entryLinks = focusChain(focusOrderRef, backFocus, scrollRef, coroutineScope,
                                    (f0.s_2) appFocusList.get(index));
                            // AppCallbackAction binds onStudy to this entry. It is rebuilt when
                            // onStudy's slot shows a change or when the entry changes identity.
                            boolean entryChanged = (dirty2 & 0x70) == 32 | composer.i(entry);
                            Object entryClick = composer.Q();
                            if (entryChanged || entryClick == empty) {
                                entryClick = new AppCallbackAction(onStudy, entry, 12);
                                composer.m0(entryClick);
                            }
                            StudyAppCard(entry, studyEnabled, entryFocus, entryLinks, (W3.a_2) entryClick, composer,
                                    0);
                            index = nextIndex;
                        }
                        composer.t();
                        noChange = false;
                    } else {
                        composer.c0(-2067778443);
                        String studyTitle = i3.r.m0(2131493882, composer);
                        W3.c_2 studyLinks = focusChain(focusOrderRef, backFocus, scrollRef, coroutineScope,
                                studyFocus);
                        boolean studyChanged = composer.i(studyApps) | (dirty2 & 0x70) == 32;
                        Object studyClick = composer.Q();
                        if (!studyChanged && studyClick != empty) {
                            noChange = false;
                        } else {
                            noChange = false;
                            // The single study card uses FirstStudyAppAction with studyApps, index
                            // 0 and onStudy. The list is non-empty whenever this card is enabled.
                            studyClick = new FirstStudyAppAction(studyApps, 0, onStudy);
                            composer.m0(studyClick);
                        }
                        RouteCard(studyTitle, studyDetail, studyWarning, studyUses, studyEnabled, studyFocus,
                                studyLinks, (W3.a_2) studyClick, composer, 196608);
                        composer.t();
                    }
                } else {
                    noChange = false;
                    composer.c0(-2097274447);
                }
                composer.t();
                if (direct.getVisible()) {
                    composer.c0(-2067007845);
                    // dirty2 << 15 & 0x1c00000 moves onDirect's slot (bits 7-9) into RouteCard's
                    // onClick slot.
                    RouteCard(i3.r.m0(2131493867, composer), directDetail, directWarning, directUses, directEnabled,
                            directFocus, focusChain(focusOrderRef, backFocus, scrollRef, coroutineScope, directFocus),
                            onDirect, composer, dirty2 << 15 & 0x1c00000 | 0x30000);
                } else {
                    composer.c0(-2097274447);
                }
                composer.t();
                if (fruit.getVisible()) {
                    composer.c0(-2066311306);
                    String fruitTitle = i3.r.m0(2131493270, composer);
                    W3.c_2 fruitLinks = focusChain(focusOrderRef, backFocus, scrollRef, coroutineScope, fruitFocus);
                    // The fruit click is rebuilt when onFruit's slot changes, or when fruitOpen,
                    // the fruit route or fruitMessages change. This way it always sees the current
                    // open state and messages.
                    boolean fruitClickChanged = ((dirty2 & 0x1c00) == 2048 ? true : noChange) | composer.h(fruitOpen)
                            | composer.i(fruit) | composer.i(fruitMessages);
                    Object fruitClick = composer.Q();
                    if (fruitClickChanged || fruitClick == empty) {
                        // FruitRouteAction receives the open flag, onFruit, the route, the
                        // messages and both message states. The footer below reads the same
                        // states.
                        QuizStateAction action = new QuizStateAction(fruitOpen, onFruit, fruit, fruitMessages,
                                fruitResRef, fruitTextRef);
                        composer.m0(action);
                        fruitClick = action;
                    }
                    RouteCard(fruitTitle, fruitDetail, fruitWarning, fruitUses, fruitEnabled, fruitFocus, fruitLinks,
                            (W3.a_2) fruitClick, composer, 196608);
                } else {
                    composer.c0(-2097274447);
                }
                composer.t();
                composer.t();
            }
            composer.s();
            String footer;
            // Only one source of footer text is used, chosen in this order. A locked screen shows
            // lockedMessage, and a suspended one shows suspendedMessage. An unpaused screen uses
            // the fruit message text, then notice, then the fruit message resource, then
            // messageRes. A paused screen shows pausedMessage. A source that is null or rejected
            // by f4.h_2.C0 gives no footer.
            if (locked) {
                composer.c0(906413815);
                composer.t();
                footer = f4.h_2.W0(lockedMessage).toString();
                if (f4.h_2.C0(footer)) {
                    footer = null;
                }
            } else if (suspended) {
                composer.c0(906517913);
                composer.t();
                if (suspendedMessage == null || (footer = f4.h_2.W0(suspendedMessage).toString()) == null
                        || f4.h_2.C0(footer)) {
                    footer = null;
                }
            } else if (paused == 0) {
                composer.c0(906702022);
                footer = (String) fruitTextRef.getValue();
                if (footer == null) {
                    footer = notice;
                }
                if (footer == null) {
                    composer.c0(906813901);
                    Number footerRes = (Integer) fruitResRef.getValue();
                    if (footerRes == null) {
                        footerRes = messageRes;
                    }
                    if (footerRes == null) {
                        composer.c0(906813900);
                        composer.t();
                        footer = null;
                    } else {
                        composer.c0(906813901);
                        footer = i3.r.m0(footerRes.intValue(), composer);
                        composer.t();
                    }
                    composer.t();
                } else {
                    composer.c0(-247845548);
                    composer.t();
                }
                composer.t();
            } else {
                composer.c0(906618043);
                composer.t();
                if (pausedMessage == null || (footer = f4.h_2.W0(pausedMessage).toString()) == null
                        || f4.h_2.C0(footer)) {
                    footer = null;
                }
            }
            if (footer == null) {
                composer.c0(906873172);
            } else {
                composer.c0(906873173);
                u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 8));
                K0.P_2 footerStyle = K0.P_2.a(AppTypography.getNoteStyle(), AppColors.getNote(), 0L, null, 0L, null,
                        0, 0L, 16777214);
                C.k0_2.b(footer, androidx.compose.foundation.layout.a_2.h(base, gap, 0.0F, 2), footerStyle, null, 2,
                        false, 3, 0, composer, 1597488, 936);
            }
            composer.t();
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, smallGap));
            // The back card closes the content. Flags 54 mark onBack and backFocus as fixed, and
            // backLinks connect it to the focus order.
            RewardCard(onBack, backFocus, backLinks, composer, 54);
            composer.s();
            composer.s();
            composer.s();
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // The restart holds all twenty-five arguments and changed. It is attached through
            // scope.f, not through the d field that the other functions set.
            scope.f(new QuizScreenContent(app, plan, studyApps, quizReady, quizBlocked, studyMinutes, balanceCents,
                    price, balanceKind, balanceText, fruitMessages, messageRes, notice, locked, title, subtitle,
                    lockedMessage, pausedMessage, suspended, suspendedMessage, onQuiz, onStudy, onDirect, onFruit,
                    onBack, changed));
        }
    }

    // Links a card to its neighbours in the focus order; the last card leads to the back button.
    public static final W3.c_2 focusChain(J3.c_2 focusOrder, f0.s_2 backFocus, o.g0_2 scrollState,
            h4.x_2 coroutineScope, f0.s_2 target) {
        // A target that is not in focusOrder gets no links (null), which covers disabled cards.
        // For example, with the order quiz, direct, fruit, direct links back to quiz and forward
        // to fruit. fruit has no next entry, so it links forward to backFocus.
        int indexOf = focusOrder.indexOf(target);
        if (indexOf < 0) {
            return null;
        }
        f0.s_2 previous = (f0.s_2) I3.p_2.I0(indexOf - 1, focusOrder);
        f0.s_2 next = (f0.s_2) I3.p_2.I0(indexOf + 1, focusOrder);
        O.e_2 links = ScreenHelpers.focusLinks(previous, next != null ? next : backFocus, null, 4);
        // Only the first card in the order has its links wrapped in an O.e_2 together with the
        // scroll state and the coroutine scope. Every other card gets the plain links.
        if (indexOf != 0) {
            return links;
        }
        return new O.e_2(scrollState, coroutineScope, links, 3);
    }

    /**
     * A full-width clickable card for one study app, drawn by StudyAppCardContent from the app and
     * enabled. The focus requester and links come from UnlockChoiceScreen. The 1.02 value is
     * passed to P.L_2.t exactly as RouteCard does.
     */
    public static final void StudyAppCard(AppEntry app, boolean enabled, f0.s_2 focusRequester,
            W3.c_2 focusProperties, W3.a_2 onClick, O.s_2 composer, int changed) {
        composer.d0(1875356387);
        int dirty = changed | (composer.i(app) ? 4 : 2) | (composer.h(enabled) ? 32 : 16)
                | (composer.g(focusRequester) ? 256 : 128) | (composer.i(focusProperties) ? 2048 : 1024)
                | (composer.i(onClick) ? 16384 : 8192);
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            W.e_2 content = W.k_2.e(-72925214, new PressableRowContent(0, app, enabled), composer);
            int shifted = dirty << 3;
            // The flags move onClick from bits 13-15 down to bits 1-3, and move enabled, the focus
            // requester and the focus properties up by 3 or 9 bits. This matches their positions
            // in P.L_2.t.
            P.L_2.t(onClick, fillWidth, enabled, focusRequester, 1.02F, null, focusProperties, null, content, composer,
                    dirty >> 12 & 0xe | 0x6006030 | shifted & 0x380 | shifted & 0x1c00 | dirty << 9 & 0x380000, 160);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new StudyAppCardRestart(app, enabled, focusRequester, focusProperties, onClick, changed);
        }
    }

    /**
     * A 24-size icon for a package. SideEffectTask kind 18, built from the context and packageName,
     * supplies the bitmap through O.b_2.z, starting from null. Until a bitmap is present, a
     * 16-size play icon (ActionHandler kind 0) is drawn instead.
     */
    public static final void AppIcon(String packageName, O.s_2 composer, int changed) {
        composer.d0(2053881360);
        int dirty = (composer.g(packageName) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            // The loader is rebuilt when packageName's slot shows a change or when a different
            // Context is found.
            boolean inputsChanged = (dirty & 0xe) == 4 | composer.i(context);
            Object loader = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (inputsChanged || loader == empty) {
                loader = new app.tasks.SideEffectTask(packageName, context, null, 18);
                composer.m0(loader);
            }
            O.Q0_2 icon = O.b_2.z(null, packageName, (W3.e_2) loader, composer, dirty << 3 & 0x70 | 6);
            a0.m_2 base = a0.m_2.a;
            a0.p_2 boxModifier = androidx.compose.foundation.layout.d_2.i(base, 24);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, boxModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            h0.g_2 bitmap = (h0.g_2) icon.getValue();
            if (bitmap != null) {
                composer.c0(-187756772);
                j4.j_2.c(bitmap, null, androidx.compose.foundation.layout.d_2.c, x0.i_2.b, 0, composer, 25008, 232);
                composer.q(false);
            } else {
                composer.c0(-187535649);
                a0.p_2 placeholderModifier = androidx.compose.foundation.layout.d_2.i(base, 16);
                Object placeholder = composer.Q();
                if (placeholder == empty) {
                    placeholder = new ActionHandler(0);
                    composer.m0(placeholder);
                }
                j4.v_2.a(placeholderModifier, (W3.c_2) placeholder, composer, 54);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenSwitcher(changed, 9, packageName);
        }
    }

    public static final void TimerRing(long remainingSeconds, long totalSeconds, O.s_2 composer, int changed) {
        composer.d0(-104606016);
        int dirty = changed | (composer.f(remainingSeconds) ? 4 : 2) | (composer.f(totalSeconds) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            // The ring colour follows the remaining time: above 60 seconds it is success, above 30
            // it is warning, and 30 or below it is danger. For example, 45 seconds gives warning,
            // and exactly 60 also gives warning.
            int ordinal = (remainingSeconds > 60L ? StatusColor.GREEN
                    : remainingSeconds > 30L ? StatusColor.ORANGE : StatusColor.RED).ordinal();
            long ringColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F0.e_2(0);
                    }
                    ringColor = AppColors.danger;
                } else {
                    ringColor = AppColors.warning;
                }
            } else {
                ringColor = AppColors.success;
            }
            // ScreenHelpers.progressFraction turns remaining and total into the fraction drawn by
            // the ring in the 224-size box.
            float progress = PolicyParentCenterKt.progressFraction(remainingSeconds, totalSeconds);
            a0.p_2 boxModifier = androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 224);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, boxModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            FillElement fillSize = androidx.compose.foundation.layout.d_2.c;
            // TimerRingDraw is rebuilt only when the fraction or the colour changes, so a tick
            // that changes neither keeps the stored drawing.
            boolean drawChanged = composer.d(progress) | composer.f(ringColor);
            Object ringDraw = composer.Q();
            if (drawChanged || ringDraw == O.n_2.a) {
                ringDraw = new TimerRingDraw(progress, ringColor);
                composer.m0(ringDraw);
            }
            j4.v_2.a(fillSize, (W3.c_2) ringDraw, composer, 6);
            // The clock text is drawn after the ring in the same box, at size 50 with CardShadow.
            C.k0_2.b(formatClock(remainingSeconds), null,
                    K0.P_2.a(AppTypography.display, 0L, O0.s_2.H(50), O0.x_2.l, 0L, CardShadow, 0, 0L, 16768953),
                    null, 0, false, 0, 0, composer, 0, 1018);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TimerRingRestart(changed, remainingSeconds, totalSeconds);
        }
    }

    /**
     * Heading for the study-app list. It shows the title and, below it, a line with the warning
     * (if any) and the detail. Colours dim when enabled is false.
     */
    public static final void SectionHeader(String title, String detail, String warning, boolean enabled,
            O.s_2 composer, int changed) {
        composer.d0(1248470480);
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(detail) ? 32 : 16)
                | (composer.g(warning) ? 256 : 128) | (composer.h(enabled) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            // The detail uses textPrimary scaled by 0.82 when enabled and textSecondary scaled by
            // 0.58 when disabled. The title uses full textPrimary or textSecondary scaled by 0.72.
            long detailColor = enabled ? h0.t_2.c(0.82F, AppColors.textPrimary)
                    : h0.t_2.c(0.58F, AppColors.textSecondary);
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            float side = 4;
            a0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.j(fillWidth, side, 6, side, 0.0F, 8);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, columnModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            K0.P_2 bodyStyle = AppTypography.body;
            long titleColor = enabled ? AppColors.textPrimary : h0.t_2.c(0.72F, AppColors.textSecondary);
            O0.x_2 weight = O0.x_2.q;
            C.k0_2.b(title, null, K0.P_2.a(bodyStyle, titleColor, 0L, weight, 0L, null, 0, 0L, 16777210), null, 2,
                    false, 1, 0, composer, dirty & 0xe | 0x186000, 938);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 3));
            long textColor;
            K0.g_2 text;
            if (warning != null && warning.length() != 0) {
                // Warning first, then the detail after a middle dot.
                K0.d_2 builder = new K0.d_2();
                int warningStyle = builder.d(new K0.G_2(AppColors.warning, 0L, weight, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65530));
                // Each pushed style is popped in a finally block, so an exception while appending
                // still leaves the builder's style stack balanced.
                try {
                    builder.b(warning);
                } finally {
                    builder.c(warningStyle);
                }
                // With a warning, the detail is appended only when it is non-empty. For example,
                // warning "W" and detail "D" give "W · D", and an empty detail gives just "W".
                if (detail.length() > 0) {
                    int detailStyle = builder.d(new K0.G_2(textColor = detailColor, 0L, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, 65534));
                    try {
                        builder.b(" \u00b7 ");
                        builder.b(detail);
                    } finally {
                        builder.c(detailStyle);
                    }
                } else {
                    textColor = detailColor;
                }
                text = builder.e();
            } else {
                textColor = detailColor;
                // With no warning, the detail alone is shown as plain text, and an empty detail
                // gives an empty line.
                text = new K0.g_2(detail);
            }
            C.k0_2.a(text, null,
                    K0.P_2.a(AppTypography.caption, textColor, 0L, null, 0L, null, 0, O0.s_2.H(15), 16646142), 2,
                    false, 3, 0, null, composer, 1597440, 1962);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TitledSlot(changed, 1, title, detail, warning, enabled);
        }
    }

    /**
     * A full-width clickable card for one unlock route. RouteCardContent draws it from title,
     * detail, warning, uses text and enabled. Focus requester, links and onClick go to P.L_2.t
     * together with the same 1.02 value as StudyAppCard.
     */
    public static final void RouteCard(String title, String detail, String warning, String usesText,
            boolean enabled, f0.s_2 focusRequester, W3.c_2 focusProperties, W3.a_2 onClick, O.s_2 composer,
            int changed) {
        composer.d0(1655748520);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(detail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(warning) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(usesText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(focusRequester) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(focusProperties) ? 1048576 : 524288;
        }
        // onClick's slot is filled only when the caller left it empty. 0x6000000 is then set on
        // top before the skip check with mask 0x2492493.
        int fullDirty = ((0xc00000 & changed) == 0 ? dirty | (composer.i(onClick) ? 8388608 : 4194304) : dirty)
                | 0x6000000;
        if (composer.T(fullDirty & 1, (0x2492493 & fullDirty) != 38347922)) {
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            W.e_2 content = W.k_2.e(-637032951, new ChoiceCard(warning, detail, title, usesText, enabled),
                    composer);
            int shifted = fullDirty >> 6;
            // The flags move onClick from bits 22-24 down to bits 1-3, and move enabled and the
            // focus requester down by 6. focusProperties keeps its bits 19-21.
            P.L_2.t(onClick, fillWidth, enabled, focusRequester, 1.02F, null, focusProperties, null, content, composer,
                    fullDirty & 0x380000 | (fullDirty >> 21 & 0xe | 0x6006030 | shifted & 0x380 | shifted & 0x1c00),
                    160);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SwitchFunction2(title, detail, warning, usesText, enabled, focusRequester, focusProperties,
                    onClick, changed);
        }
    }

    /**
     * A 34-size rounded badge with a faint textPrimary background, holding the app icon or a
     * placeholder. app may be null, and the loader then receives a null package key.
     */
    public static final void AppBadge(AppEntry app, O.s_2 composer, int changed) {
        composer.d0(1403392557);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            String packageName = app != null ? app.packageName : null;
            boolean inputsChanged = composer.i(app) | composer.i(context);
            Object loader = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (inputsChanged || loader == empty) {
                // SideEffectTask tag 18 loads the icon from app and context. It is rebuilt when
                // either changes identity, and it is passed to O.b_2.z with the package name as
                // its key.
                loader = new SideEffectTask(app, context, null, 18);
                composer.m0(loader);
            }
            O.Q0_2 icon = O.b_2.z(null, packageName, (W3.e_2) loader, composer, 6);
            a0.m_2 base = a0.m_2.a;
            a0.p_2 boxModifier = androidx.compose.foundation.a_2.b(
                    P.L_2.N(androidx.compose.foundation.layout.d_2.i(base, 34), B.e_2.b(8)),
                    h0.t_2.c(0.1F, AppColors.textPrimary), h0.p_2.a);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
            long keyHash = composer.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, boxModifier);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, composer, compositeKey, setCompositeKey);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            h0.g_2 bitmap = (h0.g_2) icon.getValue();
            if (bitmap != null) {
                composer.c0(-1022741465);
                // The loaded bitmap fills the badge with 3 padding. When there is no bitmap,
                // ArtworkDrawer (the play or input icon) draws in an 18-size box and is rebuilt when app changes.
                j4.j_2.c(bitmap, null,
                        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.c, 3),
                        x0.i_2.b, 0, composer, 25008, 232);
                composer.q(false);
            } else {
                composer.c0(-1022462744);
                a0.p_2 placeholderModifier = androidx.compose.foundation.layout.d_2.i(base, 18);
                boolean appChanged = composer.i(app);
                Object placeholder = composer.Q();
                if (appChanged || placeholder == empty) {
                    placeholder = new ArtworkDrawer(app);
                    composer.m0(placeholder);
                }
                j4.v_2.a(placeholderModifier, (W3.c_2) placeholder, composer, 6);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new AppBadgeRestart(app, changed, 2);
        }
    }

    public static final String balanceLabel(String kind, String text, O.s_2 composer) {
        composer.c0(1218809313);
        // kind is matched by its hash code first and then by equals, so a hash collision alone
        // never selects a label. Three fixed kind strings map to resources, and kind must not be
        // null because its hashCode is called.
        int hashCode = kind.hashCode();
        String none = null;
        Number labelRes;
        if (hashCode != 24337114) {
            if (hashCode != 798016647) {
                if (hashCode == 989731894 && kind.equals("\u7d2f\u8ba1\u4f59\u989d")) {
                    labelRes = 2131493249;
                } else {
                    labelRes = null;
                }
            } else if (kind.equals("\u65b0\u589e\u53ef\u7528")) {
                labelRes = 2131493250;
            } else {
                labelRes = null;
            }
        } else if (kind.equals("\u603b\u50a8\u5907")) {
            labelRes = 2131493251;
        } else {
            labelRes = null;
        }
        // For an unknown kind, the label comes from text instead. The text is trimmed, and any of
        // the rejected placeholders gives null. For example, " 120 " gives "120" and " — " gives
        // null.
        if (labelRes == null) {
            composer.c0(-104887905);
            composer.q(false);
            String trimmed = f4.h_2.W0(text).toString();
            // Dashes and "null" stand for a missing value.
            String label = trimmed.length() > 0 && !trimmed.equals("-") && !trimmed.equals("\u2014")
                    && !trimmed.equals("\u2013") && !trimmed.equals("\u2212") && !trimmed.equalsIgnoreCase("null")
                    ? trimmed : none;
            // Both return paths close their inner group and the group opened with key 1218809313,
            // in that order.
            composer.q(false);
            return label;
        }
        composer.c0(-104887904);
        String label = i3.r.m0(labelRes.intValue(), composer);
        composer.q(false);
        composer.q(false);
        return label;
    }

    public static final String joinParts(String... parts) {
        // Empty parts are dropped before joining, so no doubled separators appear. For example, "5
        // min", "" and "2 left" give "5 min · 2 left". A null part throws NullPointerException at
        // length().
        List list = I3.n_2.F0(parts);
        ArrayList nonEmpty = new ArrayList<>();
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object part = list.get(index);
            index++;
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        return I3.p_2.M0(nonEmpty, " \u00b7 ", null, null, null, 62);
    }

    public static final String formatClock(long seconds) {
        // Negative input shows as 00:00. Minutes are not wrapped into hours: 125 gives "02:05" and
        // 3600 gives "60:00". Locale.ROOT keeps ASCII digits whatever the device locale.
        if (seconds < 0L) {
            seconds = 0L;
        }
        return String.format(Locale.ROOT, "%02d:%02d",
                Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)}, 2));
    }

    public static final int reasonTextRes(GuardReason reason) {
        X3.j_2.e("reason", reason);
        // The mapping depends on GuardReason's declaration order. Ordinals 12, 14 and 15 each have
        // their own text, 18 and 19 share one, and every other ordinal falls back to 2131493175,
        // so reordering the enum changes the texts.
        int ordinal = reason.ordinal();
        if (ordinal != 12) {
            if (ordinal != 14) {
                if (ordinal != 15) {
                    if (ordinal != 18 && ordinal != 19) {
                        return 2131493175;
                    }
                    return 2131493334;
                }
                return 2131493224;
            }
            return 2131493337;
        }
        return 2131493862;
    }

    public static final Integer statusTextRes(BlockReason status) {
        // Also keyed on ordinal, so BlockReason's order matters. Ordinals 0 and 1 have no text and
        // return null, and an ordinal above 17 throws F0.e_2.
        switch (status.ordinal()) {
            case 0:
            case 1:
                return null;
            case 2:
                return 2131493868;
            case 3:
                return 2131493881;
            case 4:
                return 2131493337;
            case 5:
                return 2131493862;
            case 6:
                return 2131493864;
            case 7:
                return 2131493866;
            case 8:
                return 2131493865;
            case 9:
                return 2131493876;
            case 10:
                return 2131493872;
            case 11:
                return 2131493248;
            case 12:
                return 2131493262;
            case 13:
                return 2131493254;
            case 14:
                return 2131493253;
            case 15:
                return 2131493256;
            case 16:
                return 2131493261;
            case 17:
                return 2131493271;
            default:
                throw new F0.e_2(0);
        }
    }

    public static final String statusText(BlockReason status, O.s_2 composer) {
        // A null resource returns null inside an empty group, and callers use this to show no
        // warning.
        Number textRes = statusTextRes(status);
        if (textRes == null) {
            composer.c0(-679805223);
            composer.q(false);
            return null;
        }
        composer.c0(-679805222);
        String text = i3.r.m0(textRes.intValue(), composer);
        composer.q(false);
        return text;
    }

    public static final String usesLeftText(UnlockRouteDecision route, O.s_2 composer) {
        int usesLeft = route.remaining;
        // A negative count stands for no known limit and returns null, so the card shows no uses
        // text. Otherwise the count is formatted into resource 2131493877.
        if (usesLeft < 0) {
            composer.c0(-864066765);
            composer.q(false);
            return null;
        }
        composer.c0(-582062109);
        String text;
        if (usesLeft < 0) {
            text = R2.p_2.p(composer, 477009317, 2131493878, composer, false);
        } else {
            composer.c0(477088181);
            text = i3.r.n0(2131493877, new Object[]{usesLeft}, composer);
            composer.q(false);
        }
        composer.q(false);
        return text;
    }

    /**
     * The home intro's card while fruit can be exchanged for time: the intro backdrop, the
     * exchange title and the child's fruit balance (whole fruit, as in FruitExchangeDialog).
     */
    public static final void ExchangeStatusCard(app.policy.PolicyUiState state, PolicyChildWallpaper background, O.s_2 composer, int changed) {
        composer.c0(-1756980021);
        ClockPanelKt.renderCard(background, true, composer, 0);
        String balance = state.fruitBalanceType != null ? balanceLabel(state.fruitBalanceType, state.fruitBalanceTypeLabel, composer) : null;
        long units = Math.max(0L, state.fruitAvailableFruitHundredths / 100L);
        ComponentsKt.column(composer, null, () -> {
            C.k0_2.b(app.drag.child.PolicyHelpers.getString(app.orchard.tv.R.string.fruit_exchange_title, composer), null,
                    ClockPanelKt.LabelStyle, null, 0, false, 3, 0, composer, 0, 1018);
            C.k0_2.b(balance != null ? balance + ": " + units : String.valueOf(units), null, ClockPanelKt.LabelStyle, null, 0,
                    false, 3, 0, composer, 0, 1018);
        });
        composer.t();
    }
}
