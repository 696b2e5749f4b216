/*
 * Stand-in for small Compose modifier helpers under the name the PIN screens import: clip(shape),
 * a click without indication (see P.L_2), and blockClicks, a no-op click that keeps taps on a card
 * from reaching the scrim behind it.
 */
package modifiers;

import a0.Mod;
import a0.p_2;

public final class ModifierExtensions {
    public static p_2 clip(a0.Modifier m, Object shape) {
        return P.L_2.N(m, shape);
    }

    public static p_2 clickableNoIndication(a0.Modifier m, Object onClick) {
        return P.L_2.Y(m, onClick);
    }

    public static p_2 blockClicks(a0.Modifier m) {
        return Mod.on(m, s -> {
            s.onClick = (W3.a_2) () -> H3.n_2.a;
            s.focusable = false;
        });
    }
}
