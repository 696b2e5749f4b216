/*
 * Stand-in for two Compose foundation composables under the name the context-menu code uses:
 * menuEntry shows one clickable entry (a text row whose click calls onClick), container a column
 * that holds the content.
 */
package app.compose.lambdas;

public final class AnswerResultState {
    public static void menuEntry(J.b_2 scope, J.e_2 action, W3.a_2 onClick, O.s_2 composer, int changed) {
        a0.p_2 clickable = a0.Mod.on(a0.m_2.a, s -> s.onClick = onClick);
        C.k0_2.b(String.valueOf(action), clickable, null, null, 0, false, 1, 0, composer, 0, 0);
    }

    public static void container(a0.p_2 modifier, W.e_2 content, O.s_2 composer, int changed) {
        r0.c_2.c(modifier, content, composer, changed);
    }
}
