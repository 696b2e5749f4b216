/*
 * Renders five different screen fragments and one fallback layout through a single callback
 * object. The constructor stores three payload objects and an integer variant, and e(...) switches
 * on that variant to cast the payloads to the types that fragment needs. Each branch gets a layout
 * scope as obj, the composer as obj2 and an Integer of change flags as obj3. Every variant except
 * 1 tests those flags first and calls composer.W() instead of building anything. Nodes are emitted
 * by one repeated sequence: an f0 call, a choice between composer.l and composer.p0 on composer.S,
 * then four setter calls, with a composer.q(true) later for each node.
 */
package app.motion;

import O.Q0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.bitmap.QuizConfig;
import app.core.Formats;
import app.guard.GuardScreensKt;
import app.home.KeyMapping;
import app.home.LockScreenMode;
import app.home.SettingsAction;
import app.theme.ColorTokens;
import protection.OwnerLevel;
import app.quiz3.ActionCallback;
import app.quiz3.ComponentsKt;
import app.sync.HomeViewModel;
import app.theme.ColorTokens;
import app.theme.StatusIcon;
import app.theme.TextStyles;

// Composable lambda bodies shared by several screens; the variant selects which body runs.
public final class ComposeScreenLambda implements W3.f_2 {
    /**
     * Picks the branch in e: 0 is the owner-level status card, 1 the lock-mode card, 2 the image
     * box with messages, 3 the checkbox confirm card and 4 the two-step quiz setup. Any other
     * value, including negatives or numbers above 4, falls to the default three-slot column.
     */
    public final int variant;
    /**
     * Cast per variant: the middle slot content in the default branch, OwnerLevel for 0, a state
     * holding LockScreenMode for 1, the image state for 2, the checkbox state for 3 and QuizConfig
     * for 4.
     */
    public final Object state;
    /**
     * Cast per variant: the bottom slot content in the default branch, HomeViewModel for 0, the
     * confirm action for 1, the message-id state for 2, the dismiss action for 3 and the String
     * code for 4.
     */
    public final Object callback;
    /**
     * Cast per variant: the header content in the default branch, the Android Context for 0, the
     * dismiss action for 1, the detail-text state for 2, the confirm callback for 3 and the action
     * callback for 4.
     */
    public final Object context;

    /**
     * Parameter order (state, callback, context, variant) differs from the field declaration
     * order, so callers must pass the variant last; a wrong variant makes the casts in e throw
     * ClassCastException.
     */
    public ComposeScreenLambda(Object state, Object callback, Object context, int variant) {
        this.variant = variant;
        this.state = state;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Every branch returns H3.n_2.a, and case 2 returns it through its local unit, so callers
     * never see a variant-specific result. A null obj3 or a non-Integer obj3 fails on the unboxing
     * cast before any drawing.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            default:
                {
                    // In the default branch the payloads map out of field order: state is drawn in
                    // the middle, callback at the bottom and context at the top.
                    W.e_2 middleContent = (W.e_2) this.state;
                    W.e_2 bottomContent = (W.e_2) this.callback;
                    W.e_2 headerContent = (W.e_2) this.context;
                    androidx.compose.foundation.layout.c_2 constraints = (androidx.compose.foundation.layout.c_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    int changed = (Integer) obj3;
                    X3.j_2.e("$this$BoxWithConstraints", constraints);
                    // The same 6 is passed as the flags argument to all three slot contents below.
                    Integer contentFlags = 6;
                    // The mask 6 covers bits 2 and 4. Only when neither is set does the code add 4
                    // if composer.g(constraints) is true, or 2 if it is false. For example,
                    // changed 0 with g false becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(constraints) ? 4 : 2;
                    }
                    // 0x13 is 19, covering bits 1, 2 and 16. The second argument is false only
                    // when those bits read exactly 18, which means 2 and 16 are set and 1 is
                    // clear. For example, changed 18 masks to 18 and gives false, while changed 20
                    // masks to 16 and gives true.
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        // The outer column combines the shared fill element with the j4.v_2
                        // modifier built from the composer, and passes constraints.b() as the size
                        // argument.
                        a0.p_2 scrollModifier = androidx.compose.foundation.layout.d_2.f(
                                j4.v_2.u(fillElement, j4.v_2.s(composer)), constraints.b(), 0.0F, 2);
                        a0.f_2 centerHorizontally = a0.c_2.v;
                        u.r columnPolicy = u.p_2.a(u.h_2.e, centerHorizontally, composer, 54);
                        long columnKey = composer.T;
                        // >>> binds tighter than ^, so this is key ^ (key >>> 32), which folds the
                        // 64-bit composer.T into an int the way Long.hashCode does. For example,
                        // 0x0000000300000005 gives 3 ^ 5 = 6.
                        int columnHash = (int) (columnKey ^ columnKey >>> 32);
                        O.n0_2 columnLocals = composer.m();
                        a0.p_2 columnModifier = a0.a_2.c(composer, scrollModifier);
                        z0.k_2.h.getClass();
                        z0.i_2 nodeConstructor = z0.j_2.b;
                        composer.f0();
                        // Each node, in every variant, branches on composer.S between
                        // composer.l(nodeConstructor) and composer.p0(); keep both arms if this
                        // sequence is copied.
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        z0.h_2 setMeasurePolicy = z0.j_2.f;
                        // Setters always run in the same order: measure policy, locals, key hash,
                        // then modifier. Every node in this class follows that order.
                        O.b_2.F(composer, setMeasurePolicy, columnPolicy);
                        z0.h_2 setLocals = z0.j_2.e;
                        O.b_2.F(composer, setLocals, columnLocals);
                        z0.h_2 setKeyHash = z0.j_2.g;
                        // The key hash is written through e1.b_2.G only when composer.S is true or
                        // X3.j_2.a(composer.Q(), columnHash) is false.
                        if (composer.S || !X3.j_2.a(composer.Q(), columnHash)) {
                            e1.b_2.G(columnHash, composer, columnHash, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.j_2.d;
                        O.b_2.F(composer, setModifier, columnModifier);
                        // Header box uses the fill element with 72 as its size argument, so only
                        // headerContent sits inside it.
                        a0.p_2 headerModifier = androidx.compose.foundation.layout.d_2.f(fillElement, 72, 0.0F, 2);
                        x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
                        long boxKey = composer.T;
                        int boxHash = (int) (boxKey ^ boxKey >>> 32);
                        O.n0_2 boxLocals = composer.m();
                        a0.p_2 boxModifier = a0.a_2.c(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, boxPolicy);
                        O.b_2.F(composer, setLocals, boxLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), boxHash)) {
                            e1.b_2.G(boxHash, composer, boxHash, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, boxModifier);
                        // headerContent is called inside the header box, before that box's
                        // composer.q(true); the middle and bottom contents are called afterwards,
                        // directly in the column.
                        headerContent.f(composer, contentFlags);
                        composer.q(true);
                        float f2 = 8;
                        a0.m_2 companion = a0.m_2.a;
                        // Spacers of 8 go between header and middle and between middle and bottom,
                        // never before the header or after the bottom.
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, f2));
                        middleContent.f(composer, contentFlags);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, f2));
                        bottomContent.f(composer, contentFlags);
                        // This single q(true) matches the column opened first, after the box's own
                        // q(true) above.
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            case 0:
                {
                    // Variant 0 keeps the Context to build the click action below; obj is the
                    // column scope, not a constraints object.
                    OwnerLevel ownerLevel = (OwnerLevel) this.state;
                    HomeViewModel homeViewModel = (HomeViewModel) this.callback;
                    Context context = (Context) this.context;
                    u.s_2 column = (u.s_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    int changed = (Integer) obj3;
                    X3.j_2.e("$this$PhoneStatusCard", column);
                    boolean granted = true;
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // The title string is looked up on every pass before the ordinal switch,
                        // so it is resolved even for an unhandled level.
                        String title = i3.r.m0(2131494243, composer);
                        int groupKey;
                        int statusRes;
                        // Only ordinals 0 to 3 are handled, and each one sets both a group key and
                        // a status string id. Any other ordinal throws the result of
                        // Formats.groupAndMakeError, so adding an OwnerLevel constant means adding
                        // a case here.
                        switch (ownerLevel.ordinal()) {
                            case 0:
                                groupKey = -1713324060;
                                statusRes = 2131494238;
                                break;
                            case 1:
                                groupKey = -1713319643;
                                statusRes = 2131494237;
                                break;
                            case 2:
                                groupKey = -1713314937;
                                statusRes = 2131494240;
                                break;
                            case 3:
                                groupKey = -1713310203;
                                statusRes = 2131494239;
                                break;
                            default:
                                throw Formats.groupAndMakeError(-1713326886, composer, false);
                        }
                        // groupKey and statusRes come from the same case arm, so they must stay
                        // paired when cases are reordered.
                        String str2 = Formats.groupedStringWithFlag(composer, groupKey, statusRes, composer, false);
                        // granted is always true here, so the argument reduces to whether the
                        // level is PROFILE_OWNER or DEVICE_OWNER. Either of those gives true, and
                        // every other level gives false.
                        long stateColor = GuardScreensKt.toggleStateColor(
                                ownerLevel != OwnerLevel.PROFILE_OWNER && ownerLevel != OwnerLevel.DEVICE_OWNER
                                        ? false : granted);
                        // The non-short-circuit | runs composer.i for both homeViewModel and
                        // context on every pass; rewriting it as || would skip the second call
                        // whenever the first returns true.
                        boolean changedInputs = composer.i(homeViewModel) | composer.i(context);
                        Object q = composer.Q();
                        // A new ConnectivityReceiver (variant 2) is built only when an input check
                        // fired or composer.Q() returned the O.n_2.a marker; otherwise the earlier
                        // object is cast and reused as onClick.
                        if (changedInputs || q == O.n_2.a) {
                            q = new ConnectivityReceiver(homeViewModel, context, 2);
                            composer.m0(q);
                        }
                        W3.a_2 onClick = (W3.a_2) q;
                        String strM02 = i3.r.m0(2131494241, composer);
                        // The last boolean passed is false and the icon is always
                        // StatusIcon.Shield, whatever the owner level.
                        GuardScreensKt.showStatusRow(StatusIcon.Shield, title, str2, stateColor, onClick, strM02, false,
                                composer, 1572870, 0);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            case 1:
                {
                    // The field is cast to O.a0_2 but held as Q0_2, so only getValue() is used
                    // from it here.
                    Q0_2 modeState = (O.a0_2) this.state;
                    W3.a_2 onConfirm = (W3.a_2) this.callback;
                    W3.a_2 onDismiss = (W3.a_2) this.context;
                    l.v_2 animatedScope = (l.v_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    ((Integer) obj3).getClass();
                    X3.j_2.e("$this$AnimatedVisibility", animatedScope);
                    LockScreenMode lockScreenMode = (LockScreenMode) modeState.getValue();
                    // Both branches call composer.c0 with keys that differ by one, and both reach
                    // the shared composer.q(false) below, so each path keeps one c0 per q.
                    if (lockScreenMode == null) {
                        composer.c0(1467332956);
                    } else {
                        composer.c0(1467332957);
                        // LockModeCard receives the non-null mode, so the card is drawn only while
                        // modeState holds a value.
                        KeyMapping.LockModeCard(lockScreenMode, onConfirm, onDismiss, composer, 0);
                    }
                    composer.q(false);
                    return H3.n_2.a;
                }
            case 2:
                {
                    Q0_2 imageState = (O.a0_2) this.state;
                    O.a0_2 messageState = (O.a0_2) this.callback;
                    Q0_2 detailState = (O.a0_2) this.context;
                    u.s_2 columnScope = (u.s_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    int changed = (Integer) obj3;
                    X3.j_2.e("<this>", columnScope);
                    // The flag test is stored once because unit is needed both for the marker
                    // logic and for the return value.
                    boolean shouldCompose = composer.T(changed & 1, (changed & 0x11) != 16);
                    H3.n_2 unit = H3.n_2.a;
                    if (shouldCompose) {
                        // boxSize 252 sets the square image box and is reused later as the width
                        // argument for the detail text, so both stay aligned.
                        float boxSize = 252;
                        a0.m_2 modifier = a0.m_2.a;
                        a0.p_2 sizedModifier = androidx.compose.foundation.layout.d_2.i(modifier, boxSize);
                        // corner 18 serves both as the clip shape radius and as the padding
                        // argument for the box.
                        float corner = 18;
                        a0.p_2 boxModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(
                                P.L_2.N(sizedModifier, B.e_2.b(corner)), h0.t_2.c, h0.p_2.a), corner);
                        x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
                        long boxKey = composer.T;
                        int boxHash = (int) (boxKey ^ boxKey >>> 32);
                        O.n0_2 boxLocals = composer.m();
                        a0.p_2 materialized = a0.a_2.c(composer, boxModifier);
                        z0.k_2.h.getClass();
                        z0.i_2 nodeConstructor = z0.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, boxPolicy);
                        O.b_2.F(composer, z0.j_2.e, boxLocals);
                        z0.h_2 setKeyHash = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), boxHash)) {
                            e1.b_2.G(boxHash, composer, boxHash, setKeyHash);
                        }
                        O.b_2.F(composer, z0.j_2.d, materialized);
                        // The image state is read once per pass, and the drawing branch runs only
                        // for a non-null image.
                        h0.g_2 image = (h0.g_2) imageState.getValue();
                        H3.n_2 shown;
                        if (image == null) {
                            composer.c0(1945125286);
                            composer.q(false);
                            // shown is null when there is no image and unit after one is drawn; it
                            // drives the placeholder choice below.
                            shown = null;
                        } else {
                            composer.c0(1945125287);
                            j4.j_2.c(image, null, androidx.compose.foundation.layout.d_2.c, x0.i_2.b, 0, composer, 25008,
                                    104);
                            composer.q(false);
                            shown = unit;
                        }
                        // Without an image, a placeholder text is shown inside the box.
                        if (shown == null) {
                            composer.c0(-2015454148);
                            // If the message state equals 2131493190, that id is shown as the
                            // placeholder. Any other value shows 2131493188 instead; for example,
                            // 2131493188 or any third id both end up as 2131493188.
                            C.k0_2.b(i3.r.m0(((Number) messageState.getValue()).intValue() == 2131493190
                                    ? ((Number) messageState.getValue()).intValue() : 2131493188, composer), null,
                                    K0.P_2.a(TextStyles.body, h0.p_2.e(4282665815L), 0L, null, 0L, null, 3, 0L,
                                            16744446),
                                    null, 0, false, 0, 0, composer, 0, 1018);
                            composer.q(false);
                        } else {
                            composer.c0(-2015463820);
                            composer.q(false);
                        }
                        // Closes the image box, so the message and detail texts below sit in the
                        // outer column scope.
                        composer.q(true);
                        // The main message is resolved through e1.b_2.z with messageState and the
                        // number 12, separately from the placeholder lookup above.
                        String message = i3.r.m0(((Number) e1.b_2.z(modifier, 12, composer, messageState)).intValue(),
                                composer);
                        K0.P_2 bodyStyle = TextStyles.body;
                        C.k0_2.b(message, null, K0.P_2.a(bodyStyle, ColorTokens.textPrimary, 0L, null, 0L, null, 3, 0L,
                                16744446), null, 0, false, 0, 0, composer, 0, 1018);
                        String detail = (String) detailState.getValue();
                        // The detail block, with its 6 spacer, is emitted only for a non-null
                        // detail string; null leaves just the c0 key before the shared q(false).
                        if (detail == null) {
                            composer.c0(-625291900);
                        } else {
                            composer.c0(-625291899);
                            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 6));
                            // The detail passes through f4.h_2.V0 with 120 before display and is
                            // drawn in the muted colour.
                            String shortDetail = f4.h_2.V0(120, detail);
                            K0.P_2 detailStyle = K0.P_2.a(bodyStyle, ColorTokens.textMuted, 0L, null, 0L, null, 3, 0L,
                                    16744446);
                            C.k0_2.b(shortDetail, androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, boxSize, 1),
                                    detailStyle, null, 0, false, 0, 0, composer, 48, 1016);
                        }
                        composer.q(false);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 3:
                {
                    O.a0_2 checkedState = (O.a0_2) this.state;
                    W3.a_2 onDismiss = (W3.a_2) this.callback;
                    W3.c_2 onConfirm = (W3.c_2) this.context;
                    androidx.compose.foundation.layout.c_2 constraints = (androidx.compose.foundation.layout.c_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    int changed = (Integer) obj3;
                    X3.j_2.e("$this$BoxWithConstraints", constraints);
                    // Same flag widening as the default branch: add 4 or 2 depending on
                    // composer.g(constraints), but only when bits 2 and 4 are both clear.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(constraints) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        float padding = 20;
                        a0.m_2 modifier = a0.m_2.a;
                        // padding 20 goes into the horizontal padding call, and 560 is passed as
                        // the width argument of d_2.m.
                        a0.p_2 widthModifier = androidx.compose.foundation.layout.d_2.m(
                                androidx.compose.foundation.layout.a_2.h(modifier, padding, 0.0F, 2), 0.0F, 560, 1);
                        FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
                        // The height argument is constraints.b() minus 48; for example, b() of 700
                        // gives 652. The result is then clipped to a rounded shape of 18.
                        a0.p_2 clippedModifier = P.L_2.N(androidx.compose.foundation.layout.d_2.f(
                                widthModifier.d(fillElement), 0.0F, constraints.b() - 48, 1), B.e_2.b(18));
                        long surfaceColor = ColorTokens.surface;
                        app.graphics.M_2 rectangleShape = h0.p_2.a;
                        // Background uses ColorTokens.surface with the rectangle shape, on top of
                        // the clip already applied.
                        a0.p_2 cardModifier = P.L_2.S(androidx.compose.foundation.a_2.b(clippedModifier, surfaceColor,
                                rectangleShape));
                        u.G_2 topArrangement = u.h_2.c;
                        a0.f_2 startAlignment = a0.c_2.u;
                        // The card column uses topArrangement and startAlignment; the buttons
                        // column later reuses the same pair.
                        u.r cardPolicy = u.p_2.a(topArrangement, startAlignment, composer, 0);
                        long cardKey = composer.T;
                        int cardHash = (int) (cardKey ^ cardKey >>> 32);
                        O.n0_2 cardLocals = composer.m();
                        a0.p_2 cardMaterialized = a0.a_2.c(composer, cardModifier);
                        z0.k_2.h.getClass();
                        z0.i_2 nodeConstructor = z0.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        z0.h_2 setMeasurePolicy = z0.j_2.f;
                        O.b_2.F(composer, setMeasurePolicy, cardPolicy);
                        z0.h_2 setLocals = z0.j_2.e;
                        O.b_2.F(composer, setLocals, cardLocals);
                        z0.h_2 setKeyHash = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), cardHash)) {
                            e1.b_2.G(cardHash, composer, cardHash, setKeyHash);
                        }
                        z0.h_2 setModifier = z0.j_2.d;
                        O.b_2.F(composer, setModifier, cardMaterialized);
                        // Held as a double and compared with 0.0 before each LayoutWeightElement
                        // is built with 1.0F.
                        double weight = 1.0F;
                        if (!(weight > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // The scrolling body gets weight 1 with the fill flag false, then padding
                        // 20 on three sides and 0.0 on the last. This keeps the buttons column,
                        // emitted after it, outside the scroll.
                        a0.p_2 scrollModifier = androidx.compose.foundation.layout.a_2.j(j4.v_2.u(
                                new LayoutWeightElement(1.0F, false), j4.v_2.s(composer)), padding, padding, padding,
                                0.0F, 8);
                        u.r scrollPolicy = u.p_2.a(topArrangement, a0.c_2.v, composer, 48);
                        long scrollKey = composer.T;
                        int scrollHash = (int) (scrollKey ^ scrollKey >>> 32);
                        O.n0_2 scrollLocals = composer.m();
                        a0.p_2 scrollMaterialized = a0.a_2.c(composer, scrollModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, scrollPolicy);
                        O.b_2.F(composer, setLocals, scrollLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), scrollHash)) {
                            e1.b_2.G(scrollHash, composer, scrollHash, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, scrollMaterialized);
                        // Title text uses TextStyles.title with ColorTokens.titleText; titleColor
                        // is reused for the checkbox label further down.
                        String str3 = i3.r.m0(2131494042, composer);
                        K0.P_2 titleStyle = TextStyles.title;
                        long titleSize = O0.s_2.H(19);
                        long titleColor = ColorTokens.titleText;
                        C.k0_2.b(str3, fillElement, K0.P_2.a(titleStyle, titleColor, titleSize, null, 0L, null, 3, 0L,
                                16744444), null, 0, false, 0, 0, composer, 48, 1016);
                        float f22 = 8;
                        // Formats.addSpacerAndGetString receives the gap before each text, so changing f22
                        // moves the intro and the final note together.
                        String intro = Formats.addSpacerAndGetString(f22, 2131494040, composer, composer, modifier);
                        K0.P_2 bodyStyle = TextStyles.body;
                        long introSize = O0.s_2.H(13);
                        long introLineHeight = O0.s_2.H(18);
                        C.k0_2.b(intro, fillElement, K0.P_2.a(bodyStyle, ColorTokens.bodyText, introSize, null, 0L,
                                null, 0, introLineHeight, 16646140), null, 0, false, 0, 0, composer, 48, 1016);
                        float f15 = 12;
                        // Three ScoreLine rows follow the intro with gaps 12, 6 and 6.
                        ComponentsKt.ScoreLine(Formats.addSpacerAndGetString(f15, 2131494037, composer, composer, modifier),
                                composer, 0);
                        float f17 = 6;
                        ComponentsKt.ScoreLine(Formats.addSpacerAndGetString(f17, 2131494041, composer, composer, modifier),
                                composer, 0);
                        ComponentsKt.ScoreLine(Formats.addSpacerAndGetString(f17, 2131494039, composer, composer, modifier),
                                composer, 0);
                        // The closing note reuses f22 and is drawn in mutedColor at a smaller size
                        // than the intro.
                        String strN = Formats.addSpacerAndGetString(f22, 2131494038, composer, composer, modifier);
                        long noteSize = O0.s_2.H(11);
                        long noteLineHeight = O0.s_2.H(15);
                        long mutedColor = ColorTokens.mutedText;
                        C.k0_2.b(strN, fillElement, K0.P_2.a(bodyStyle, mutedColor, noteSize, null, 0L, null, 0,
                                noteLineHeight, 16646140), null, 0, false, 0, 0, composer, 48, 1016);
                        // A 12 spacer separates the note from the checkbox row.
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, f15));
                        float rowRadius = 10;
                        // The row background and its 1-wide outline both use the radius-10 shape,
                        // with ColorTokens.surfaceVariant as the fill.
                        a0.p_2 modifierG = j4.j_2.g(androidx.compose.foundation.a_2.b(P.L_2.N(fillElement,
                                B.e_2.b(rowRadius)), ColorTokens.surfaceVariant, rectangleShape), 1, ColorTokens.outline,
                                B.e_2.b(rowRadius));
                        H0.g_2 role = new H0.g_2(1);
                        // toggle is rebuilt only when composer.Q() returns the O.n_2.a marker.
                        // Unlike confirm below, no input check triggers a rebuild, so the
                        // ActionCallback built with 19 keeps the checkedState it was created with.
                        Object toggle = composer.Q();
                        O.V_2 emptyValue = O.n_2.a;
                        if (toggle == emptyValue) {
                            toggle = new ActionCallback(19, checkedState);
                            composer.m0(toggle);
                        }
                        // The toggle is attached to the whole row, not to the inner box, with the
                        // H0.g_2 role built just above.
                        a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(
                                modifierG, false, null, role, (W3.a_2) toggle, 11), f15, rowRadius);
                        a0.g_2 centerVertically = a0.c_2.s;
                        u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
                        long rowKey = composer.T;
                        int rowHash = (int) (rowKey ^ rowKey >>> 32);
                        O.n0_2 rowLocals = composer.m();
                        a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, rowPolicy);
                        O.b_2.F(composer, setLocals, rowLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                            e1.b_2.G(rowHash, composer, rowHash, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, rowMaterialized);
                        // The inner square reuses padding 20 as its size argument.
                        a0.p_2 modifierI = androidx.compose.foundation.layout.d_2.i(modifier, padding);
                        float f7 = 5;
                        // checkedState is read three times, for fill, border and the check glyph,
                        // so all three follow the same current value.
                        a0.p_2 modifierB = androidx.compose.foundation.a_2.b(P.L_2.N(modifierI, B.e_2.b(f7)),
                                ((Boolean) checkedState.getValue()).booleanValue() ? ColorTokens.accent : h0.t_2.f,
                                rectangleShape);
                        // Checked boxes get an accent border; unchecked ones get h0.t_2.c(0.6F,
                        // mutedColor).
                        float f6 = (float) 1.5;
                        long borderColor;
                        if ((Boolean) checkedState.getValue()) {
                            borderColor = ColorTokens.accent;
                        } else {
                            borderColor = h0.t_2.c(0.6F, mutedColor);
                        }
                        a0.p_2 modifierG2 = j4.j_2.g(modifierB, f6, borderColor, B.e_2.b(f7));
                        x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
                        long boxKey = composer.T;
                        int boxHash = (int) (boxKey ^ boxKey >>> 32);
                        O.n0_2 boxLocals = composer.m();
                        a0.p_2 boxMaterialized = a0.a_2.c(composer, modifierG2);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, boxPolicy);
                        O.b_2.F(composer, setLocals, boxLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), boxHash)) {
                            e1.b_2.G(boxHash, composer, boxHash, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, boxMaterialized);
                        // The check glyph is emitted only when checked; the unchecked branch emits
                        // only its c0 key before the shared q(false).
                        if ((Boolean) checkedState.getValue()) {
                            composer.c0(-450834566);
                            long j13 = O0.s_2.H(13);
                            C.k0_2.b("\u2713", null, K0.P_2.a(titleStyle, h0.t_2.c, j13, null, 0L, null, 0, 0L,
                                    16777212), null, 0, false, 0, 0, composer, 6, 1018);
                        } else {
                            composer.c0(-521863998);
                        }
                        composer.q(false);
                        // Ends the square box; the spacer and label that follow sit in the row.
                        composer.q(true);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, rowRadius));
                        String strM06 = i3.r.m0(2131494043, composer);
                        K0.P_2 textStyle23 = K0.P_2.a(bodyStyle, titleColor, O0.s_2.H(12), null, 0L, null, 0,
                                O0.s_2.H(17), 16646140);
                        if (!(weight > 0.0)) {
                            v.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Unlike the scroll body, this weight passes true as the second flag, and
                        // the label is the row's last child.
                        C.k0_2.b(strM06, new LayoutWeightElement(1.0F, true), textStyle23, null, 0, false, 0, 0,
                                composer, 0, 1016);
                        // These two q(true) calls end the row and then the scrolling column, in
                        // that order.
                        composer.q(true);
                        composer.q(true);
                        // The buttons column is padded 20, 10, 20, 20, with 10 taken from
                        // rowRadius.
                        a0.p_2 buttonsModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding, rowRadius,
                                padding, padding);
                        u.r buttonsPolicy = u.p_2.a(topArrangement, startAlignment, composer, 0);
                        long buttonsKey = composer.T;
                        int buttonsHash = (int) (buttonsKey ^ buttonsKey >>> 32);
                        O.n0_2 buttonsLocals = composer.m();
                        a0.p_2 buttonsMaterialized = a0.a_2.c(composer, buttonsModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, setMeasurePolicy, buttonsPolicy);
                        O.b_2.F(composer, setLocals, buttonsLocals);
                        if (composer.S || !X3.j_2.a(composer.Q(), buttonsHash)) {
                            e1.b_2.G(buttonsHash, composer, buttonsHash, setKeyHash);
                        }
                        O.b_2.F(composer, setModifier, buttonsMaterialized);
                        // The dismiss button passes onDismiss directly with false as its final
                        // flag, while the confirm button below passes true.
                        ComponentsKt.DialogButton(48, composer, onDismiss, i3.r.m0(2131494035, composer), false);
                        String confirmLabel = Formats.addSpacerAndGetString(rowRadius, 2131494036, composer, composer, modifier);
                        // confirm is rebuilt when composer.g(onConfirm) is true or the marker is
                        // returned. The SettingsAction (variant 1) is built from both onConfirm
                        // and checkedState.
                        boolean changedConfirm = composer.g(onConfirm);
                        Object confirm = composer.Q();
                        if (changedConfirm || confirm == emptyValue) {
                            confirm = new SettingsAction(onConfirm, checkedState, 1);
                            composer.m0(confirm);
                        }
                        ComponentsKt.DialogButton(48, composer, (W3.a_2) confirm, confirmLabel, true);
                        // The last two q(true) calls end the buttons column and then the card
                        // column.
                        composer.q(true);
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
            case 4:
                {
                    QuizConfig quizConfig = (QuizConfig) this.state;
                    String code = (String) this.callback;
                    W3.a_2 onAction = (W3.a_2) this.context;
                    androidx.compose.foundation.layout.c_2 constraints = (androidx.compose.foundation.layout.c_2) obj;
                    O.s_2 composer = (O.s_2) obj2;
                    int changed = (Integer) obj3;
                    X3.j_2.e("$this$BoxWithConstraints", constraints);
                    if ((changed & 6) == 0) {
                        changed |= composer.g(constraints) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // Sizes scale with constraints.c(): previewWidth is 0.26 of it and
                        // mediumSize 0.34. Each goes to P.M_2.y with its own pair of numbers, 160
                        // and 220 for the preview and 200 and 288 for the panel. For example, c()
                        // of 1000 gives 260 and 340 before that call.
                        float previewWidth = constraints.c() * 0.26F;
                        float previewSize = ((W0.f_2) P.M_2.y(new W0.f_2(previewWidth), new W0.f_2(160),
                                new W0.f_2(220))).i;
                        float mediumSize = constraints.c() * 0.34F;
                        float panelSize = ((W0.f_2) P.M_2.y(new W0.f_2(mediumSize), new W0.f_2(200),
                                new W0.f_2(288))).i;
                        // Wide screens show both steps side by side.
                        if (Float.compare(constraints.c(), 720) >= 0) {
                            // The branch is chosen with Float.compare against 720, so 720 itself
                            // takes the wide path, and so does a NaN c(), because Float.compare
                            // orders NaN above every value. For example, c() of 600 goes to the
                            // narrow path.
                            composer.c0(-162794595);
                            FillElement fillElement2 = androidx.compose.foundation.layout.d_2.a;
                            // The row passes 28 to u.h_2.g, the same number the narrow branch
                            // hands to CompactContent.
                            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(28), a0.c_2.r, composer, 6);
                            long rowKey = composer.T;
                            int rowHash = (int) (rowKey ^ rowKey >>> 32);
                            O.n0_2 rowLocals = composer.m();
                            a0.p_2 modifierC5 = a0.a_2.c(composer, fillElement2);
                            z0.k_2.h.getClass();
                            z0.i_2 nodeConstructor = z0.j_2.b;
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            z0.h_2 setMeasurePolicy = z0.j_2.f;
                            O.b_2.F(composer, setMeasurePolicy, rowPolicy);
                            z0.h_2 setLocals = z0.j_2.e;
                            O.b_2.F(composer, setLocals, rowLocals);
                            z0.h_2 nodeSetter2 = z0.j_2.g;
                            if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                                e1.b_2.G(rowHash, composer, rowHash, nodeSetter2);
                            }
                            z0.h_2 setModifier = z0.j_2.d;
                            O.b_2.F(composer, setModifier, modifierC5);
                            if (!(1.0F > 0.0)) {
                                v.a_2.a("invalid weight; must be greater than zero");
                            }
                            // Both columns get equal weight 1 with the fill flag true, so the row
                            // splits between the two steps.
                            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                    ? Float.MAX_VALUE : 1.0F, true);
                            a0.f_2 centerHorizontally = a0.c_2.v;
                            u.G_2 topArrangement = u.h_2.c;
                            u.r layoutMeasurePolicyA3 = u.p_2.a(topArrangement, centerHorizontally, composer, 48);
                            long leftKey = composer.T;
                            int leftHash = (int) (leftKey ^ leftKey >>> 32);
                            O.n0_2 leftLocals = composer.m();
                            a0.p_2 modifierC6 = a0.a_2.c(composer, layoutWeightElement);
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            O.b_2.F(composer, setMeasurePolicy, layoutMeasurePolicyA3);
                            O.b_2.F(composer, setLocals, leftLocals);
                            if (composer.S || !X3.j_2.a(composer.Q(), leftHash)) {
                                e1.b_2.G(leftHash, composer, leftHash, nodeSetter2);
                            }
                            O.b_2.F(composer, setModifier, modifierC6);
                            // Step one shows three strings and a SizedPreview sized by
                            // previewSize, with an 18 gap passed through Formats.addSpacerAndGetString.
                            ComponentsKt.StepHeader("1", i3.r.m0(2131493354, composer), i3.r.m0(2131493355, composer),
                                    i3.r.m0(2131493362, composer), null, composer, 6, 16);
                            float sectionGap = 18;
                            a0.m_2 companion = a0.m_2.a;
                            ComponentsKt.SizedPreview(previewSize, Formats.addSpacerAndGetString(sectionGap, 2131493549, composer,
                                    composer, companion), composer, 0);
                            composer.q(true);
                            float weight = 1.0F;
                            if (!(1.0F > 0.0)) {
                                v.a_2.a("invalid weight; must be greater than zero");
                            }
                            LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                    ? Float.MAX_VALUE : weight, true);
                            u.r layoutMeasurePolicyA4 = u.p_2.a(topArrangement, centerHorizontally, composer, 48);
                            long rightKey = composer.T;
                            int rightHash = (int) (rightKey ^ rightKey >>> 32);
                            O.n0_2 rightLocals = composer.m();
                            a0.p_2 modifierC7 = a0.a_2.c(composer, layoutWeightElement2);
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            O.b_2.F(composer, setMeasurePolicy, layoutMeasurePolicyA4);
                            O.b_2.F(composer, setLocals, rightLocals);
                            if (composer.S || !X3.j_2.a(composer.Q(), rightHash)) {
                                e1.b_2.G(rightHash, composer, rightHash, nodeSetter2);
                            }
                            O.b_2.F(composer, setModifier, modifierC7);
                            // Step two passes null for the third string and 24 instead of 16 as
                            // the last argument, then stacks ConfigPanel, a 14 spacer and
                            // ActionSection.
                            ComponentsKt.StepHeader("2", i3.r.m0(2131493520, composer), i3.r.m0(2131493358, composer),
                                    null, null, composer, 6, 24);
                            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, sectionGap));
                            // panelSize, derived from mediumSize, is used only by ConfigPanel on
                            // the wide path; the narrow path passes it to CompactContent.
                            ComponentsKt.ConfigPanel(quizConfig, panelSize, composer, 0);
                            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(companion, 14));
                            // ActionSection gets code, quizConfig, onAction and true, with 3072 as
                            // its flags.
                            ComponentsKt.ActionSection(code, quizConfig, onAction, true, composer, 3072);
                            // The wide path ends through this Formats call, while the narrow path
                            // ends with explicit q(true) and q(false) calls.
                            Formats.setFlags(composer, true, true, false);
                        } else {
                            composer.c0(-160939989);
                            FillElement fillElement3 = androidx.compose.foundation.layout.d_2.a;
                            // The narrow layout is a single fill-size column with start alignment,
                            // and its whole content comes from CompactContent.
                            u.r layoutMeasurePolicyA5 = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
                            long columnKey = composer.T;
                            int columnHash = (int) (columnKey ^ columnKey >>> 32);
                            O.n0_2 columnLocals = composer.m();
                            a0.p_2 modifierC8 = a0.a_2.c(composer, fillElement3);
                            z0.k_2.h.getClass();
                            z0.i_2 nodeConstructor = z0.j_2.b;
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            O.b_2.F(composer, z0.j_2.f, layoutMeasurePolicyA5);
                            O.b_2.F(composer, z0.j_2.e, columnLocals);
                            z0.h_2 nodeSetter3 = z0.j_2.g;
                            if (composer.S || !X3.j_2.a(composer.Q(), columnHash)) {
                                e1.b_2.G(columnHash, composer, columnHash, nodeSetter3);
                            }
                            O.b_2.F(composer, z0.j_2.d, modifierC8);
                            // CompactContent takes the same code, config and action as the wide
                            // path plus both computed sizes, so the size arithmetic above applies
                            // on both paths.
                            ComponentsKt.CompactContent(code, quizConfig, onAction, previewSize, panelSize, 28, composer,
                                    196608);
                            // q(true) ends the column, and q(false) matches the c0 key that opened
                            // this narrow branch.
                            composer.q(true);
                            composer.q(false);
                        }
                    } else {
                        composer.W();
                    }
                    return H3.n_2.a;
                }
        }
    }
}
