/*
 * Composable helpers for a policy panel: an offline banner with an icon and a label, an image box
 * that shows a picture, an ellipsis or fallback content, and a card that stacks that image above
 * an order status. Each function asks composer.T whether to build its content and otherwise calls
 * composer.W. After either path, it stores a lambda built from its own arguments in the d field of
 * composer.u()'s result when that result is not null. panelColor is fixed once in the static block
 * and shared by the banner and the ellipsis text.
 */
package app.quiz3;

import app.background.ScreenLambda;
import app.drag.child.PolicyHelpers;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;

public abstract class PolicyLayouts {
    public static final void showOfflineBanner(int flags, O.s_2 composer) {
        composer.d0(852204334);
        // composer.T receives the low bit and whether flags is non-zero; when it returns false,
        // the banner body is skipped.
        if (composer.T(flags & 1, flags != 0)) {
			u.r layoutMeasurePolicy = u.p_2.a(u.h_2.g(6), a0.c_2.v, composer, 54);
			long contextHash = composer.T;
			// The 64-bit value is folded into an int by XOR-ing its high and low halves. For
			// example, 0x0000000100000002 gives 3.
			int hashBits = (int)(contextHash ^ contextHash >>> 32);
			O.n0_2 composeNode = composer.m();
			a0.p_2 modifier = a0.a_2.c(composer, a0.m_2.a);
			z0.k_2.h.getClass();
			z0.i_2 nodeFactory = z0.j_2.b;
			composer.f0();
			if (composer.S) {
				composer.l(nodeFactory);
			} else {
				composer.p0();
			}
			O.b_2.F(composer, z0.j_2.f, layoutMeasurePolicy);
			O.b_2.F(composer, z0.j_2.e, composeNode);
			z0.h_2 nodeSetter = z0.j_2.g;
			// The hash is written through e1.b_2.G when composer.S is true or when composer.Q() no
			// longer matches hashBits, so an unchanged hash is not written again.
			if (composer.S || !X3.j_2.a(composer.Q(), hashBits)) {
				e1.b_2.G(hashBits, composer, hashBits, nodeSetter);
			}
			O.b_2.F(composer, z0.j_2.d, modifier);
			StatusIcon statusIcon = StatusIcon.Offline;
			StatusBanner.render(statusIcon, PolicyLayouts.panelColor, 30, null, 0.0f, composer, 438, 24);
			// The label uses the same panelColor as the icon, so changing the static color
			// recolors both.
			C.k0_2.b(PolicyHelpers.stringResource(2131493422, composer),null, K0.P_2.a(TextStyles.labelStyle,PolicyLayouts.panelColor,O0.s_2.H(10),null,0L,null,3,0L,16744444), null, 2, false, 3, 0, composer, 1597440, 938);
			composer.q(true);
		} else {
			composer.W();
		}
		O.s0_2 scopeUpdateScope = composer.u();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.d = new X.l_2(flags, 10);
		}
	}

	public static final void showPolicyImage(h0.g_2 note, boolean state, O.s_2 composer, int flags) {
		W.e_2 fallbackContent = ComponentsKt.SecondaryLambda;
		composer.d0(-1552631954);
		// dirty adds 4 or 2 for note and 32 or 16 for state, and the body is skipped only when
		// dirty & 0x493 equals 1170. For example, flags 0 with both checks false gives 2 | 16 =
		// 18, which masks to 18, so the body runs.
		int dirty = flags | (composer.i(note) ? 4 : 2) | (composer.h(state) ? 32 : 16);
		if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
			a0.p_2 baseModifier = a0.m_2.a;
			// The literal 280 equals panelWidth but does not read it.
			a0.p_2 modifier2 = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.i(baseModifier, (float)280), B.e_2.b(14)), h0.t_2.c, h0.p_2.a),10);
			x0.K_2 boxMeasurePolicy = u.l_2.d(a0.c_2.m, false);
			long contextHash = composer.T;
			int hashBits = (int)(contextHash ^ contextHash >>> 32);
			O.n0_2 composeNode = composer.m();
			a0.p_2 composed = a0.a_2.c(composer, modifier2);
			z0.k_2.h.getClass();
			z0.i_2 nodeFactory = z0.j_2.b;
			composer.f0();
			if (composer.S) {
				composer.l(nodeFactory);
			} else {
				composer.p0();
			}
			O.b_2.F(composer, z0.j_2.f, boxMeasurePolicy);
			O.b_2.F(composer, z0.j_2.e, composeNode);
			z0.h_2 nodeSetter = z0.j_2.g;
			if (composer.S || !X3.j_2.a(composer.Q(), hashBits)) {
				e1.b_2.G(hashBits, composer, hashBits, nodeSetter);
			}
			O.b_2.F(composer, z0.j_2.d, composed);

			// Content is chosen in priority order: a non-null note is drawn first, otherwise state
			// true shows the ellipsis, otherwise fallbackContent runs. A note therefore wins even
			// when state is true.
			if (note != null) {
				composer.c0(-296584778);
				j4.j_2.c(note,null, androidx.compose.foundation.layout.d_2.c,x0.i_2.b,0,composer, dirty & 0xe | 0x61b0,104);
				composer.q(false);
			} else if (state) {
				composer.c0(-1117937323);
				K0.P_2 baseStyle = TextStyles.labelStyle;
				long textSpacing = O0.s_2.H(16);
				C.k0_2.b("…", null,
						K0.P_2.a(baseStyle, panelColor, textSpacing, null, 0L,null,0,0L,16777212),
						null,
						0,
						false,
						0,
						0,
						composer,
						6,
						1018);
				composer.q(false);
			} else {
				composer.c0(-1117932644);
				fallbackContent.f(composer, 6);
				composer.q(false);
			}
			composer.q(true);
		} else {
			composer.W();
		}
		O.s0_2 scopeUpdateScope = composer.u();
		if (scopeUpdateScope != null) {
			// The rerun lambda gets the original flags, not dirty.
			scopeUpdateScope.d = new ScreenLambda(note, state, flags);
		}
	}

	public static final void showPolicyCard(a0.p_2 modifier, O.s_2 composer, int flags) {
		composer.d0(930260582);
		// dirty always has bits 1–2 set. Flags 0 gives dirty 6, and 6 & 3 = 2 makes the check
		// false, while flags 1 gives 7 & 3 = 3, and the body runs.
		int dirty = flags | 6;
		if (composer.T(dirty & 1, (dirty & 3) != 2)) {
			a0.p_2 modifier2 = a0.m_2.a;
			// One LoadSessionKt.rememberCheckState result (the parent web QR state) supplies both the image fields and the status drawn
			// below the image.
			ParentWebQrState forceLock = LoadSessionKt.rememberCheckState(12, composer.real(), 6);
			u.r layoutMeasurePolicy = u.p_2.a(u.h_2.e, a0.c_2.v, composer, 54);
			long contextHash = composer.T;
			int hashBits = (int)(contextHash ^ contextHash >>> 32);
			O.n0_2 composeNode = composer.m();
			a0.p_2 materialized = a0.a_2.c(composer, androidx.compose.foundation.layout.d_2.c);
			z0.k_2.h.getClass();
			z0.i_2 nodeFactory = z0.j_2.b;
			composer.f0();
			if (composer.S) {
				composer.l(nodeFactory);
			} else {
				composer.p0();
			}
			O.b_2.F(composer, z0.j_2.f, layoutMeasurePolicy);
			O.b_2.F(composer, z0.j_2.e, composeNode);
			z0.h_2 nodeSetter = z0.j_2.g;
			if (composer.S || ! X3.j_2.a(composer.Q(), hashBits)) {
				e1.b_2.G(hashBits, composer, hashBits, nodeSetter);
			}
			O.b_2.F(composer, z0.j_2.d, materialized);

			// The image's bitmap and loading fields become showPolicyImage's note and state, with
			// the fixed flags 3456.
			showPolicyImage(forceLock.qr.bitmap, forceLock.qr.loading, composer, 3456);
			u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier2,14));
			ComponentsKt.renderOrderStatus(forceLock.status, null, composer, 0);
			composer.q(true);
			// On the composing path the stored modifier becomes a0.m_2.a; when the body was
			// skipped, the rerun lambda keeps the caller's modifier.
			modifier = modifier2;
		} else {
			composer.W();
		}
		O.s0_2 scopeUpdateScope = composer.u();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.d = new ContentEffect(modifier, flags, 1);
		}
	}

	/**
	 * The banner icon, its label and the ellipsis text all read panelColor.
	 */
	public static final long panelColor;
	public static final float panelWidth;

	static {
		panelWidth = 280;
		panelColor = h0.p_2.e(4285427315L);
	}
}
