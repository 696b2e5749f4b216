/*
 * Builds a search overlay with Jetpack Compose. SearchSuggestions turns a list into a search
 * function and a wrapped launch callback and hands both to SearchContent. SearchContent keeps the
 * query text and reruns the search when the text changes. It stacks a dimmed backdrop, a result
 * area (nothing, a no-results message or a matches layout) and SearchField at the bottom. Every
 * composable packs per-argument change codes into an int, uses it to choose between emitting and
 * composer.W, and always ends by storing an object holding its original arguments on the scope
 * from composer.u(). withShadow, animatedClip and getBarInset share the size and spacing
 * constants, and hasVisibleResults and matchesQuery are plain list and text checks.
 */
package app.drag.child;

import A0.G0_2;
import A0.g0_2;

import C.m0_2;

import O.Q0_2;
import O.n0_2;
import O.s0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import app.compose.lambdas.ComposeContentLambda;

import app.home.ActionThunk;
import app.home.DispatchFunction;
import app.home.ListArgLambda;
import app.home.ResourceTextContent;
import app.home.TileUi;

import app.launcher.AppEntry;

import app.motion.AnimatedVisibilityLambda;

import app.policy2.SessionFunction;

import app.quiz3.ActionHandler;
import app.quiz3.ConditionalAction;
import app.quiz3.ItemClickLambda;
import app.quiz3.SearchContentLambda;
import app.quiz3.SlotInvoker;
import app.quiz3.StateUpdateAction;
import app.quiz3.TextFieldLambda;
import app.quiz3.TimedEffect;
import app.quiz3.WaveOverlayDrawer;

import app.state2.LaunchLambda;

import java.util.List;
import java.util.WeakHashMap;

import m.k0_2;

import u.h0_2;

/**
 * Abstract and made only of static members, so it is never instantiated; the composables below
 * share its constants.
 */
public abstract class SearchBarKt {
    /**
     * Used as the height of SearchField and CancelButton, each of which passes half of it (24) to
     * withShadow as the radius; animatedClip scales it by the clip progress.
     */
    public static final float SearchBarHeight = 48;
    /**
     * Added to the inset value in getBarInset.
     */
    public static final float SmallSpacing = 12;
    public static final float MediumSpacing = 16;
    public static final long HintColor = h0.p_2.e(0xFF4A4D52L);
    public static final long PlaceholderColor = h0.p_2.e(0xFF4B4F55L);
    public static final long IconColor = h0.p_2.e(0xFF1B1B1DL);
    public static final long ScrimColor = h0.p_2.c(0x0F000000);
    public static final long ContentColor = h0.p_2.e(0xFF33363BL);

    /**
     * Shows onClick's content through androidx.compose.animation.b_2.c, toggled by visible. Its
     * enter and exit transitions use the same 240 and 170 values that animatedClip uses for
     * expanding and collapsing.
     */
    public static final void AnimatedSearchAction(int changed, O.s_2 composer, W3.a_2 onClick, a0.p_2 modifier, boolean visible) {
        X3.j_2.e("onClick", onClick);
        composer.d0(808388842);
        // visible puts 4 into bits 1–2 when composer.h reports true and 2 otherwise, and modifier
        // puts 256 or 128 into bits 7–8; onClick's slot (bits 4–5) comes only from changed.
        int dirty = (composer.h(visible) ? 4 : 2) | changed | (composer.g(modifier) ? 256 : 128);
        // The second argument is false only when dirty & 147 equals 146, meaning bit 0 is clear
        // and the slots hold 2, 16 and 128. For example, visible giving 2, a caller passing 16 and
        // modifier giving 128 sum to 146, so the else branch runs composer.W.
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            m.r easing = j3.e_2.a;
            k0_2 enterSpec = m.d_2.n(240, 2, easing);
            // Created only when composer.Q() returns the empty marker O.n_2.a, and otherwise
            // reused; the exit side below follows the same rule with its own ActionHandler(5).
            Object enterOffset = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (enterOffset == empty) {
                enterOffset = new ActionHandler(5);
                composer.m0(enterOffset);
            }
            l.N_2 enter = l.I_2.f((W3.c_2) enterOffset, enterSpec).a(l.I_2.a(m.d_2.n(180, 2, easing), 2));
            k0_2 exitSpec = m.d_2.n(170, 2, easing);
            Object exitOffset = composer.Q();
            if (exitOffset == empty) {
                exitOffset = new ActionHandler(5);
                composer.m0(exitOffset);
            }
            // The flag word keeps visible's code (dirty & 14) and shifts modifier's code from bits
            // 7–9 down to bits 4–6. A modifier code of 256, for example, becomes 32, which falls
            // inside the 112 mask.
            androidx.compose.animation.b_2.c(visible, modifier, enter,
                    l.I_2.g((W3.c_2) exitOffset, exitSpec).a(l.I_2.b(m.d_2.n(120, 2, easing), 2)), null,
                    W.k_2.e(-1342249710, new AnimatedVisibilityLambda(onClick, 2), composer), composer,
                    (dirty & 14) | 200064 | ((dirty >> 3) & 112), 16);
        } else {
            composer.W();
        }
        // Runs on both branches, so the stored object always carries visible, onClick, modifier
        // and the caller's original changed value rather than dirty.
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ResourceTextContent(visible, onClick, modifier, changed, 1);
        }
    }

    /**
     * Builds the overlay around a query that starts empty. onDismiss is used three times: for the
     * backdrop tap, by O0.s_2.a, and as SearchField's cancel action.
     */
    public static final void SearchContent(float startPadding, float bottomPadding, float width, W3.c_2 search, W3.a_2 onDismiss, W3.c_2 onLaunch, O.s_2 composer, int changed) {
        X3.j_2.e("search", search);
        X3.j_2.e("onDismiss", onDismiss);
        X3.j_2.e("onLaunch", onLaunch);
        composer.d0(-1544395452);
        int dirty = changed;
        // Codes for the paddings and the width are computed only when the caller left their slots
        // zero. search and onLaunch are always computed, and onDismiss's slot (bits 13–14) comes
        // only from changed.
        if ((dirty & 6) == 0) {
            dirty |= composer.d(startPadding) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.d(bottomPadding) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= composer.d(width) ? 256 : 128;
        }
        int dirty2 = dirty | (composer.i(search) ? 2048 : 1024) | (composer.i(onLaunch) ? 131072 : 65536);
        // 74899 masks bit 0 plus the low code bit of all six slots (bits 1, 4, 7, 10, 13 and 16).
        // The body is skipped only when every slot holds its lower code: 2+16+128+1024+8192+65536
        // = 74898.
        if (composer.T(dirty2 & 1, (dirty2 & 74899) != 74898)) {
            Object cachedQuery = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Created once from the empty string. The same state object then feeds the results,
            // the blank check and the field text, and it is what the query-change action writes
            // to.
            if (cachedQuery == empty) {
                cachedQuery = O.b_2.x("");
                composer.m0(cachedQuery);
            }
            O.a0_2 queryState = (O.a0_2) cachedQuery;
            // The list is recomputed when search's slot equals exactly 2048 (composer.i reported
            // true and the caller added nothing) or when composer.g reports the current text.
            // Otherwise the list from the previous pass is reused, so search runs at most once per
            // pass.
            boolean searchChanged = ((dirty2 & 7168) == 2048) | composer.g((String) queryState.getValue());
            Object cachedResults = composer.Q();
            if (searchChanged || cachedResults == empty) {
                cachedResults = (List) search.a((String) queryState.getValue());
                composer.m0(cachedResults);
            }
            List resultMatches = (List) cachedResults;
            Object cachedFocus = composer.Q();
            f0.s_2 focusRequester = (f0.s_2) (cachedFocus == empty ? B1.f_2.g(composer) : cachedFocus);
            A0.s1_2 keyboard = (A0.s1_2) composer.k(G0_2.p);
            String noResultsText = PolicyHelpers.stringResource(2131493208, composer);
            float spacing = 12;
            // minOf is given 56 and a quarter of the width left after three 12-unit gaps. With a
            // width of 320 the second value is (320−36)/4 = 71; with a width of 200 it is 41.
            float cellWidth = ((W0.f_2) PolicyHelpers.minOf(new W0.f_2(56), new W0.f_2((width - 3 * spacing) / 4))).i;
            O0.s_2.a(false, onDismiss, composer, 48, 1);
            boolean keyboardChanged = composer.g(keyboard);
            Object focusEffect = composer.Q();
            // Rebuilt whenever keyboard differs, so the object given to O.b_2.g always holds the
            // current keyboard together with the focus requester.
            if (keyboardChanged || focusEffect == empty) {
                focusEffect = new g0_2(focusRequester, keyboard, null, 25);
                composer.m0(focusEffect);
            }
            O.b_2.g(composer, (W3.e_2) focusEffect, H3.n_2.a);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long boxKeyHash = composer.T;
            // Folds the 64-bit composer.T into an int by XOR-ing its upper and lower halves;
            // 0x0000000100000002, for example, folds to 3.
            int boxKey = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
            n0_2 boxLocals = composer.m();
            a0.p_2 boxModifier = a0.a_2.c(composer, fillMaxSize);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, boxLocals);
            z0.h_2 setCompoundKey = z0.j_2.g;
            // The compound key is written only when composer.S is set or the stored value differs
            // from boxKey, so an unchanged key causes no write.
            if (composer.S || !X3.j_2.a(composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, composer, boxKey, setCompoundKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, boxModifier);
            // Dimmed backdrop; tapping it dismisses the search
            u.l_2.a(P.L_2.Y(androidx.compose.foundation.a_2.b(fillMaxSize, h0.t_2.c(0.55F, h0.t_2.b), h0.p_2.a), onDismiss), composer, 0);
            // Only the start and bottom insets come from the caller; the top and end insets are 0.
            a0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.j(fillMaxSize, startPadding, 0.0F, 0.0F, bottomPadding, 6);
            u.r columnPolicy = u.p_2.a(u.h_2.d, a0.c_2.u, composer, 6);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
            n0_2 columnLocals = composer.m();
            a0.p_2 materializedColumn = a0.a_2.c(composer, columnModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            O.b_2.F(composer, setLocals, columnLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, composer, columnKey, setCompoundKey);
            }
            O.b_2.F(composer, setModifier, materializedColumn);
            boolean blankQuery = f4.h_2.C0((String) queryState.getValue());
            a0.m_2 companion = a0.m_2.a;
            // A blank query shows nothing above the field. A non-blank query with no matches shows
            // noResultsText at the given width with 24 padding below it. Otherwise the matches go
            // to ParentResolver.c.
            if (blankQuery) {
                composer.c0(-1950937908);
                composer.q(false);
            } else if (resultMatches.isEmpty()) {
                composer.c0(-349484301);
                K0.P_2 textStyle = K0.P_2.a(j3.h_2.h, j3.f_2.c, 0L, null, 0L, null, 3, 0L, 16744446);
                C.k0_2.b(noResultsText,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.l(companion, width), 0.0F,
                        0.0F, 0.0F, 24, 7), textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                composer.q(false);
            } else {
                composer.c0(-1950924495);
                x.a_2 columns = new x.a_2();
                a0.p_2 gridWidth = androidx.compose.foundation.layout.d_2.l(companion, width);
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                a0.p_2 gridModifier = gridWidth.d(new LayoutWeightElement(1.0F, false));
                u.f_2 verticalSpacing = u.h_2.g(10);
                u.f_2 horizontalSpacing = u.h_2.g(spacing);
                // Rebuilt when the matches list or cellWidth differ, or when onLaunch's slot (bits
                // 16–18) equals exactly 131072.
                boolean contentChanged = composer.i(resultMatches) | composer.d(cellWidth) | ((dirty2 & 458752) == 131072);
                Object cachedContent = composer.Q();
                if (contentChanged || cachedContent == empty) {
                    cachedContent = new C.f_2(resultMatches, cellWidth, onLaunch, 1);
                    composer.m0(cachedContent);
                }
                // Rows are 10 apart and columns 12 apart, the same 12 used for cellWidth, so four
                // cells plus three gaps fit within width.
                ParentResolver.c(columns, gridModifier, null, null, verticalSpacing, horizontalSpacing, null, false, null, (W3.c_2) cachedContent, composer, 1769472, 924);
                composer.q(false);
            }
            String fieldText = (String) e1.b_2.z(companion, spacing, composer, queryState);
            Object cachedQueryChange = composer.Q();
            if (cachedQueryChange == empty) {
                // Built only once, because it holds only queryState, which is itself never
                // replaced.
                cachedQueryChange = new StateUpdateAction(21, queryState);
                composer.m0(cachedQueryChange);
            }
            // 25008 sets both code bits for onQueryChange (48), focusRequester (384) and onCancel
            // (24576), slots that SearchField never computes itself; only query, keyboard and
            // modifier are checked there.
            SearchField(fieldText, (W3.c_2) cachedQueryChange, focusRequester, keyboard, onDismiss, androidx.compose.foundation.layout.d_2.l(companion, width), composer, 25008);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SearchContentLambda(startPadding, bottomPadding, width, search, onDismiss, onLaunch, changed);
        }
    }

    /**
     * A clickable row SearchBarHeight tall with a shadow, showing a VerticalSpacer followed by the
     * text of string resource 2131493209 in PlaceholderColor.
     */
    public static final void CancelButton(W3.a_2 onClick, a0.p_2 modifier, O.s_2 composer, int changed) {
        X3.j_2.e("onClick", onClick);
        composer.d0(-1875198774);
        // Only onClick's code is computed, and modifier's slot comes from changed. The body is
        // skipped when dirty & 19 is 18, for example onClick giving 2 plus a caller's 16.
        int dirty = changed | (composer.i(onClick) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            float height = SearchBarHeight;
            // The steps apply in this order: height SearchBarHeight, then withShadow with radius
            // 24, then the click handler with onClick, then padding 16.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.e(withShadow(androidx.compose.foundation.layout.d_2.d(modifier,
                    height), height / 2), false, null, new H0.g_2(0), onClick, 11), 16, 0.0F, 2);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long rowKeyHash = composer.T;
            int rowKey = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
            n0_2 rowLocals = composer.m();
            a0.p_2 materializedRow = a0.a_2.c(composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, rowPolicy);
            O.b_2.F(composer, z0.j_2.e, rowLocals);
            z0.h_2 setCompoundKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, composer, rowKey, setCompoundKey);
            }
            O.b_2.F(composer, z0.j_2.d, materializedRow);
            // With 54, VerticalSpacer's masked flags are 54 & 19 = 18, so its second test argument
            // is false.
            VerticalSpacer(18, 54, HintColor, composer);
            C.k0_2.b(R2.p_2.F(10, 2131493209, composer, composer, a0.m_2.a), null,
                    K0.P_2.a(j3.h_2.g, PlaceholderColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 2, false, 1, 0, composer, 1597440, 938);
            composer.q(true);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeContentLambda(onClick, modifier, changed, 23);
        }
    }

    /**
     * Draws a canvas of the given size through j4.v_2.a. The draw object C.e_2(color, 6) is
     * created only when composer.Q() returns the empty marker.
     */
    public static final void HorizontalDivider(float size, int changed, long color, O.s_2 composer) {
        composer.d0(-1922001960);
        // Callers pass 48, so dirty & 19 is 18 when composer.d(size) reports false (2+16) and 20
        // when it reports true (4+16).
        int dirty = (composer.d(size) ? 4 : 2) | changed;
        if (composer.T(dirty & 1, (dirty & 19) != 18)) {
            a0.p_2 canvasModifier = androidx.compose.foundation.layout.d_2.i(a0.m_2.a, size);
            Object cachedDraw = composer.Q();
            if (cachedDraw == O.n_2.a) {
                cachedDraw = new C.e_2(color, 6);
                composer.m0(cachedDraw);
            }
            j4.v_2.a(canvasModifier, (W3.c_2) cachedDraw, composer, 0);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TimedEffect(size, color, changed, 2);
        }
    }

    /**
     * Adapts a fixed list to SearchContent. The list becomes the search function and onLaunch is
     * wrapped, each rebuilt only when its own input changes.
     */
    public static final void SearchSuggestions(List items, float startPadding, float bottomPadding, float width, W3.a_2 onDismiss, W3.c_2 onLaunch, O.s_2 composer, int changed) {
        X3.j_2.e("items", items);
        X3.j_2.e("onDismiss", onDismiss);
        X3.j_2.e("onLaunch", onLaunch);
        composer.d0(1457459353);
        // The slots are items in bits 1–3, startPadding in bits 4–6, bottomPadding in bits 7–9,
        // width in bits 10–12, onDismiss in bits 13–15 (from changed only) and onLaunch in bits
        // 16–18.
        int dirty = changed | (composer.i(items) ? 4 : 2) | (composer.d(startPadding) ? 32 : 16) | (composer.d(bottomPadding) ? 256 : 128) | (composer.d(width) ? 2048 : 1024) | (composer.i(onLaunch) ? 131072 : 65536);
        if (composer.T(dirty & 1, (dirty & 74899) != 74898)) {
            boolean itemsChanged = composer.g(items);
            Object cachedSearch = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (itemsChanged || cachedSearch == empty) {
                cachedSearch = new ListArgLambda(items, 5);
                composer.m0(cachedSearch);
            }
            W3.c_2 search = (W3.c_2) cachedSearch;
            // True only when onLaunch's slot equals exactly 131072, that is, composer.i reported
            // true and the caller added no bits there.
            boolean launchChanged = (dirty & 458752) == 131072;
            Object cachedLaunch = composer.Q();
            if (launchChanged || cachedLaunch == empty) {
                cachedLaunch = new LaunchLambda(onLaunch, 4);
                composer.m0(cachedLaunch);
            }
            // Shifting right by 3 moves the padding and width codes into SearchContent's slots
            // 1–3. For example, startPadding's 32 becomes 4 and width's 2048 becomes 256, and
            // 24576 fills onDismiss's slot.
            SearchContent(startPadding, bottomPadding, width, search, onDismiss, (W3.c_2) cachedLaunch, composer, ((dirty >> 3) & 1022) | 24576);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ListItemComposable(items, startPadding, bottomPadding, width, onDismiss, onLaunch, changed);
        }
    }

    /**
     * A rounded row containing a spacer, a weighted text field and a 36-unit clear button. Tapping
     * anywhere on the row goes through focusRequester.
     */
    public static final void SearchField(String query, W3.c_2 onQueryChange, f0.s_2 focusRequester, A0.s1_2 keyboard, W3.a_2 onCancel, a0.p_2 modifier, O.s_2 composer, int changed) {
        composer.d0(-2135790470);
        int dirty = changed | (composer.g(query) ? 4 : 2) | (composer.g(keyboard) ? 2048 : 1024) | (composer.g(modifier) ? 131072 : 65536);
        if (composer.T(dirty & 1, (dirty & 74899) != 74898)) {
            boolean hasQuery = query.length() > 0;
            // The clear button's label uses resource 2131493206 when the field has text and
            // 2131493207 when it is empty.
            String clearLabel = PolicyHelpers.stringResource(hasQuery ? 2131493206 : 2131493207, composer);
            float height = SearchBarHeight;
            a0.p_2 shadowed = withShadow(androidx.compose.foundation.layout.d_2.d(modifier, height), height / 2);
            Object cachedPointer = composer.Q();
            O.V_2 empty = O.n_2.a;
            // Built only once; the handler holds only focusRequester, which the caller supplies
            // from its own stored value.
            if (cachedPointer == empty) {
                cachedPointer = new I.d_2(focusRequester, 5);
                composer.m0(cachedPointer);
            }
            a0.p_2 tapToFocus = t0.A_2.a(shadowed, focusRequester, (PointerInputEventHandler) cachedPointer);
            float endPadding = 6;
            // Padding is 16 at the start and 6 at the end, matching the 6-unit gap before the
            // clear button.
            a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.j(tapToFocus, 16, 0.0F, endPadding, 0.0F, 10);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long rowKeyHash = composer.T;
            int rowKey = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
            n0_2 rowLocals = composer.m();
            a0.p_2 materializedRow = a0.a_2.c(composer, rowModifier);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, rowLocals);
            z0.h_2 setCompoundKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, composer, rowKey, setCompoundKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materializedRow);
            VerticalSpacer(18, 54, HintColor, composer);
            float iconGap = 10;
            a0.m_2 companion = a0.m_2.a;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(companion, iconGap));
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Takes all the width left over through weight 1.0 with fill set to true. It carries
            // the same focusRequester that the row's tap handler and SearchContent's effect object
            // use.
            a0.p_2 fieldModifier = androidx.compose.ui.focus.a_2.b(new LayoutWeightElement(1.0F, true), focusRequester);
            K0.P_2 textStyle = K0.P_2.a(j3.h_2.g, IconColor, 0L, null, 0L, null, 0, 0L, 16777214);
            app.graphics.T_2 cursorBrush = new app.graphics.T_2(j3.f_2.l);
            C.n0_2 keyboardOptions = new C.n0_2(119);
            boolean keyboardChanged = (dirty & 7168) == 2048;
            Object cachedDone = composer.Q();
            // Rebuilt only when keyboard's slot equals exactly 2048, so the done action always
            // holds the current keyboard.
            if (keyboardChanged || cachedDone == empty) {
                cachedDone = new ListArgLambda(keyboard, 4);
                composer.m0(cachedDone);
            }
            W3.c_2 onDone = (W3.c_2) cachedDone;
            C.r.a(query, onQueryChange, fieldModifier, false, textStyle, keyboardOptions, new m0_2(onDone, 62), true, 0, 0, null, null, cursorBrush,
                    W.k_2.e(1917905657, new TextFieldLambda(query, 1), composer), composer, (dirty & 14) | 102236208);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(companion, endPadding));
            // The clear button is 36 units in size with ScrimColor behind it.
            a0.p_2 clearBackground = androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.i(companion, 36),
                    B.e_2.a), ScrimColor, h0.p_2.a);
            H0.g_2 buttonRole = new H0.g_2(0);
            boolean hasQueryChanged = composer.h(hasQuery);
            Object cachedClear = composer.Q();
            // Rebuilt only when hasQuery flips. Because the action receives hasQuery together with
            // onQueryChange and onCancel, one button covers both the empty and non-empty field.
            if (hasQueryChanged || cachedClear == empty) {
                cachedClear = new ConditionalAction(hasQuery, onQueryChange, onCancel);
                composer.m0(cachedClear);
            }
            a0.p_2 clickableClear = androidx.compose.foundation.a_2.e(clearBackground, false, null, buttonRole, (W3.a_2) cachedClear, 11);
            boolean labelChanged = composer.g(clearLabel);
            Object cachedSemantics = composer.Q();
            // Rebuilt when the label text differs, so the semantics always carry the label that
            // matches hasQuery.
            if (labelChanged || cachedSemantics == empty) {
                cachedSemantics = new SessionFunction(clearLabel, 11);
                composer.m0(cachedSemantics);
            }
            a0.p_2 clearModifier = H0.m_2.a(clickableClear, (W3.c_2) cachedSemantics);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
            long boxKeyHash = composer.T;
            int boxKey = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
            n0_2 boxLocals = composer.m();
            a0.p_2 materializedBox = a0.a_2.c(composer, clearModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            O.b_2.F(composer, setLocals, boxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, composer, boxKey, setCompoundKey);
            }
            O.b_2.F(composer, setModifier, materializedBox);
            // Inside the clear button the divider is 10 units when there is text and 13 units when
            // the field is empty.
            HorizontalDivider(hasQuery ? iconGap : 13, 48, ContentColor, composer);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new DispatchFunction(query, onQueryChange, focusRequester, keyboard, onCancel, modifier, changed);
        }
    }

    /**
     * Unlike HorizontalDivider it computes no code for size, so skipping depends only on the
     * caller's changed value, and both callers pass 54.
     */
    public static final void VerticalSpacer(float size, int changed, long color, O.s_2 composer) {
        composer.d0(-1921442860);
        if (composer.T(changed & 1, (changed & 19) != 18)) {
            a0.p_2 canvasModifier = androidx.compose.foundation.layout.d_2.i(a0.m_2.a, size);
            Object cachedDraw = composer.Q();
            if (cachedDraw == O.n_2.a) {
                cachedDraw = new C.e_2(color, 5);
                composer.m0(cachedDraw);
            }
            j4.v_2.a(canvasModifier, (W3.c_2) cachedDraw, composer, 0);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new TimedEffect(size, color, changed, 1);
        }
    }

    /**
     * One result cell, enabled by result.enabled. An outer column holds semantics and layer
     * objects built from result, and an inner box clears child semantics around the TileUi.a tile.
     */
    public static final void SearchItem(AppSearchHit result, float iconSize, W3.c_2 onItemClick, O.s_2 composer, int changed) {
        composer.d0(103537557);
        // The slots are result in bits 1–3, iconSize in bits 4–6 and onItemClick in bits 7–9.
        int dirty = changed | (composer.i(result) ? 4 : 2) | (composer.d(iconSize) ? 32 : 16) | (composer.i(onItemClick) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            // The cell height is b3.a_2.a plus iconSize.
            a0.p_2 itemModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a,
                    b3.a_2.a + iconSize);
            boolean enabled = result.enabled;
            // Rebuilt when onItemClick's slot equals exactly 256 or result differs, so a click
            // always reports the current result.
            boolean clickChanged = ((dirty & 896) == 256) | composer.i(result);
            Object cachedClick = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (clickChanged || cachedClick == empty) {
                cachedClick = new ItemClickLambda(2, onItemClick, result);
                composer.m0(cachedClick);
            }
            a0.p_2 clickable = androidx.compose.foundation.a_2.e(itemModifier, enabled, null, null, (W3.a_2) cachedClick, 14);
            boolean semanticsChanged = composer.i(result);
            Object cachedSemantics = composer.Q();
            if (semanticsChanged || cachedSemantics == empty) {
                cachedSemantics = new SemanticsOrLayerLambda(result, 0);
                composer.m0(cachedSemantics);
            }
            a0.p_2 withSemantics = H0.m_2.a(clickable, (W3.c_2) cachedSemantics);
            boolean layerChanged = composer.i(result);
            Object cachedLayer = composer.Q();
            if (layerChanged || cachedLayer == empty) {
                cachedLayer = new SemanticsOrLayerLambda(result, 1);
                composer.m0(cachedLayer);
            }
            a0.p_2 withLayer = androidx.compose.ui.graphics.a_2.a(withSemantics, (W3.c_2) cachedLayer);
            a0.f_2 centerHorizontally = a0.c_2.v;
            u.r columnPolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
            long columnKeyHash = composer.T;
            int columnKey = (int) (columnKeyHash ^ (columnKeyHash >>> 32));
            n0_2 columnLocals = composer.m();
            a0.p_2 materializedColumn = a0.a_2.c(composer, withLayer);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, columnLocals);
            z0.h_2 setCompoundKey = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, composer, columnKey, setCompoundKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materializedColumn);
            Object cachedClearSemantics = composer.Q();
            if (cachedClearSemantics == empty) {
                cachedClearSemantics = new ActionHandler(6);
                composer.m0(cachedClearSemantics);
            }
            W3.c_2 properties = (W3.c_2) cachedClearSemantics;
            // ClearAndSetSemanticsElement replaces the semantics of everything inside the box with
            // properties, so the tile's own semantics do not appear alongside the column's.
            ClearAndSetSemanticsElement element = new ClearAndSetSemanticsElement(properties);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long boxKeyHash = composer.T;
            int boxKey = (int) (boxKeyHash ^ (boxKeyHash >>> 32));
            n0_2 boxLocals = composer.m();
            a0.p_2 materializedBox = a0.a_2.c(composer, element);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            O.b_2.F(composer, setLocals, boxLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, composer, boxKey, setCompoundKey);
            }
            O.b_2.F(composer, setModifier, materializedBox);
            AppEntry app = result.app;
            Object cachedFocus = composer.Q();
            f0.s_2 focusRequester = (f0.s_2) (cachedFocus == empty ? B1.f_2.g(composer) : cachedFocus);
            Object cachedAction = composer.Q();
            if (cachedAction == empty) {
                cachedAction = new ActionThunk(26);
                composer.m0(cachedAction);
            }
            W3.a_2 tileAction = (W3.a_2) cachedAction;
            Object cachedCallback = composer.Q();
            // Two separate ActionHandler(7) objects are created once each, one for each of the
            // tile's two callback parameters.
            if (cachedCallback == empty) {
                cachedCallback = new ActionHandler(7);
                composer.m0(cachedCallback);
            }
            W3.c_2 firstTileCallback = (W3.c_2) cachedCallback;
            Object cachedCallback2 = composer.Q();
            if (cachedCallback2 == empty) {
                cachedCallback2 = new ActionHandler(7);
                composer.m0(cachedCallback2);
            }
            // iconSize is passed as both tile dimensions, so its code is sent twice: dirty & 112
            // keeps it in bits 4–6 and a left shift by 3 copies it to bits 7–9 (32 becomes 256).
            TileUi.Tile(app, iconSize, iconSize, focusRequester, false, false, null, tileAction, firstTileCallback, (W3.c_2) cachedCallback2, null, false, true, false, true, false,
                    false, null, null, null, null, composer, (dirty & 112) | 919366656 | ((dirty << 3) & 896), 24960, 2075712);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SlotInvoker(result, iconSize, onItemClick, changed);
        }
    }

    // Action items never count; folders count only when they have children.
    public static final boolean hasVisibleResults(List list) {
        X3.j_2.e("items", list);
        // An empty list returns false without looping.
        if (!list.isEmpty()) {
            for (LockDockItem item : (List<LockDockItem>) list) {
                if (item instanceof LockDockActionItem) {
                    continue;
                }
                if (!(item instanceof LockDockAppItem)) {
                    if (!(item instanceof LockDockFolderItem)) {
                        // Any item that is none of the three known types stops the scan by
                        // throwing F0.e_2.
                        throw new F0.e_2(0);
                    }
                    if (((LockDockFolderItem) item).children.isEmpty()) {
                        continue;
                    }
                }
                // Reached by an app item or a folder with children; the first such item ends the
                // scan.
                return true;
            }
        }
        return false;
    }

    public static final boolean matchesQuery(AppEntry entry, String query) {
        // Checks label first and tests packageName only when the label check fails; both calls
        // pass true as the third argument.
        return f4.h_2.r0(entry.label, query, true) || f4.h_2.r0(entry.packageName, query, true);
    }

    public static final float getBarInset(O.s_2 composer) {
        WeakHashMap insetsHolders = h0_2.u_3;
        // SmallSpacing (12) is added to the value read from u.c_2.e.
        return u.c_2.e(u.G_2.f(composer).e, composer).a() + SmallSpacing;
    }

    /**
     * radius sets both the shape and the c3.l_2.d step. Callers pass half of SearchBarHeight.
     */
    public static final a0.p_2 withShadow(a0.p_2 modifier, float radius) {
        B.d_2 shape = B.e_2.b(radius);
        float elevation = 10;
        long black = h0.t_2.b;
        long ambientColor = h0.t_2.c(0.1F, black);
        long spotColor = h0.t_2.c(0.16F, black);
        // Uses elevation 10 with black at 0.1 alpha for the ambient colour and 0.16 for the spot
        // colour.
        a0.p_2 shadowModifier = Float.compare(elevation, 0) > 0
                ? modifier.d(new ShadowGraphicsLayerElement(elevation, shape, false, ambientColor, spotColor))
                : modifier;
        // Finishes with a 0.5 outline in black at 0.06 alpha, drawn in the same shape as the
        // shadow.
        return j4.j_2.g(c3.l_2.d(shadowModifier, radius, false, 14), (float) 0.5, h0.t_2.c(0.06F, black), shape);
    }

    public static final a0.p_2 animatedClip(a0.p_2 modifier, boolean expanded, O.s_2 composer) {
        X3.j_2.e("<this>", modifier);
        W0.c_2 density = (W0.c_2) composer.k(G0_2.h);
        composer.c0(118361508);
        // The inset is computed once per call, before the animated value is read.
        float inset = density.B(getBarInset(composer));
        composer.q(false);
        float barHeight = density.B(SearchBarHeight);
        // Animates toward 1 when expanding, using 240, and toward 0 when collapsing, using 170,
        // labelled search-bar-clip.
        Q0_2 progress = m.e_2.b(expanded ? 1.0F : 0.0F, m.d_2.n(expanded ? 240 : 170, 2, j3.e_2.a), "search-bar-clip", composer, 3072);
        // Progress 0 gives just the inset, and 1 adds the full bar height. For example, with
        // barHeight 144 and inset 60, a progress of 0.5 gives a top of 132.
        float top = ((Number) progress.getValue()).floatValue() * barHeight + inset;
        boolean clipChanged = composer.g(progress) | composer.d(top);
        Object cachedClip = composer.Q();
        // Rebuilt when the progress object or top differ, so the clip always draws with the latest
        // top value.
        if (clipChanged || cachedClip == O.n_2.a) {
            cachedClip = new WaveOverlayDrawer(top, progress, 1);
            composer.m0(cachedClip);
        }
        W3.c_2 clipTop = (W3.c_2) cachedClip;
        return androidx.compose.ui.draw.a_2.c(modifier, clipTop);
    }
}
