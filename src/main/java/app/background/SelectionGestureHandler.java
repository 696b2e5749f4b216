/*
 * Handles two kinds of callback. Kind 0 reacts to a tap on a text field: it first makes sure the
 * field has focus or the keyboard is shown, then either places the cursor at the tapped offset or
 * hands the tap to the selection adapter. Kind 1 fills a semantics node with a label, an optional
 * H0.t_2.i entry and an action that runs IntroVideoEntry. The four Object fields hold different types
 * depending on which constructor set kind.
 */
package app.background;

import A0.s1_2;
import app.quiz3.IntroVideoEntry;

public final class SelectionGestureHandler implements W3.c_2 {
	/**
	 * Set to 0 by the five-argument SessionSnapshot constructor and to 1 by the String constructor. It fixes
	 * how the Object fields are cast.
	 */
	public final int kind;
	public final Object target;
	public final Object state;
	public final boolean enabled;
	public final Object selection;
	public final Object fallback;

	public SelectionGestureHandler(SessionSnapshot target, f0.s_2 state, boolean enabled, N.Y_2 selection, Renderer fallback) {
		this.kind = 0;
		this.target = target;
		this.state = state;
		this.enabled = enabled;
		this.selection = selection;
		this.fallback = fallback;
	}

	@Override
	public final Object a(Object p0) {
		switch (this.kind) {
			case 0: {
				SessionSnapshot manager = (SessionSnapshot) this.target;
				f0.s_2 focus = (f0.s_2) this.state;
				N.Y_2 selectionAdapter = (N.Y_2) this.selection;
				Renderer fallbackHandler = (Renderer) this.fallback;
				g0.b_2 position = (g0.b_2) p0;
				// Focus the field first, or show the keyboard when it already has focus
				if (!manager.hasFocus()) {
					f0.s_2.b(focus);
				} else {
					s1_2 keyboard = manager.c;
					if (keyboard != null) {
						((A0.I0_2) keyboard).b();
					}
				}

				// Only a focused, enabled field is acted on. In the Selection state the tap goes
				// to the selection adapter instead.
				if (manager.hasFocus() && this.enabled) {
					if (manager.handleState() != EdgeFlow.Selection) {
						TextLayoutHolder layout = manager.layoutHolder();
						if (layout != null) {
							long offset = position.a;
							L.g_2 valueHolder = manager.d;
							StateUpdateHandler onValueChange = manager.v;
							// layout.b maps the tap offset to a character index, which is mapped
							// back to the original text and passed as both ends to K0.F_2.b,
							// giving a collapsed range such as 4 to 4.
							int index = layout.b(offset, true);
							index = fallbackHandler.toOriginal(index);
							// The new value goes through the StateUpdateHandler held in manager.v
							// rather than being written directly.
							onValueChange.a(P0.t_2.a((P0.t_2) valueHolder.j, null, K0.F_2.b(index, index), 5));
							// The Cursor handle is shown only when the text is non-empty.
							if (manager.delegate.a.j_3.length() > 0) {
								EdgeFlow handleState = EdgeFlow.Cursor;
								manager.handle.setValue(handleState);
							}
						}
					}
					else {
						selectionAdapter.g(position);
					}
				}

				return H3.n_2.a;
			}
			default: {
				String label = (String) this.target;
				O.a0_2 first = (O.a0_2) this.state;
				O.a0_2 second = (O.a0_2) this.selection;
				O.a0_2 third = (O.a0_2) this.fallback;
				H0.j_2 semantics = (H0.j_2) p0;
				// The semantics get 0 and the label. The H0.t_2.i entry is added only when the
				// handler is not enabled.
				H0.v_2.c(semantics, 0);
				H0.v_2.b(semantics, label);
				H3.n_2 unit = H3.n_2.a;
				if (!this.enabled) {
					semantics.e(H0.t_2.i, unit);
				}

				// The action gets the three O.a0_2 values with 5.
				IntroVideoEntry action = new IntroVideoEntry(first, second, third, 5);
				semantics.e(H0.i_2.b, new H0.a_2(null, action));
				return unit;
			}
		}
	}

	/**
	 * Takes enabled second, unlike the kind-0 constructor, but assigns the same fields.
	 */
	public SelectionGestureHandler(String target, boolean enabled, O.a0_2 state, O.a0_2 selection, O.a0_2 fallback) {
		this.kind = 1;
		this.target = target;
		this.enabled = enabled;
		this.state = state;
		this.selection = selection;
		this.fallback = fallback;
	}
}
