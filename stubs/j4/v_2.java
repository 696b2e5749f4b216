/*
 * Stand-in for a minified class of Compose foundation functions: Canvas (a View whose draw block
 * draws on its Canvas), rememberScrollState and verticalScroll (a column measures its content
 * whole, clips it and scrolls a brought-into-view child onto the screen; see z0.k_2), and d, which
 * runs a gesture block in the pointer scope it is given.
 */
package j4;

public final class v_2 {
    /** Canvas(modifier) { onDraw } */
    public static void a(a0.Modifier modifier, Object onDraw, O.Composer composer, int changed) {
        composer.leaf(0x63766e, android.view.View::new, v -> {
        }, androidx.compose.ui.draw.a_2.a(modifier, onDraw));
    }

    /** rememberScrollState */
    public static o.g0_2 s(O.Composer composer) {
        Object slot = composer.Q();
        if (slot instanceof o.g0_2) {
            return (o.g0_2) slot;
        }
        o.g0_2 state = new o.g0_2(0);
        composer.m0(state);
        return state;
    }

    /** verticalScroll(state) */
    public static a0.p_2 u(a0.Modifier modifier, o.g0_2 state) {
        return a0.Mod.on(modifier, s -> {
            s.verticalScroll = state;
            s.clip = true;
        });
    }

    /** Runs the gesture block in the pointer scope (a home tile's drag detector, C3.g1_2 kind 1). */
    public static Object d(Object pointerScope, Object block, Object continuation) {
        return O.Fn.call(block, pointerScope, continuation);
    }
}
