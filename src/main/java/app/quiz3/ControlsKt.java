/*
 * Small controls shared by the home and quiz screens. FocusButton is a focusable spot with no face
 * of its own: it holds the remote's focus through focusRequester and runs onClick on select; with
 * autoFocus it takes the focus as soon as it is shown.
 */
package app.quiz3;

public final class ControlsKt {
    private ControlsKt() {
    }

    public static void FocusButton(W3.a_2 onClick, f0.s_2 focusRequester, boolean enabled, boolean autoFocus,
            O.s_2 composer, int changed, int defaults) {
        composer.d0(-1419420544);
        P.L_2.t(onClick, a0.m_2.a, enabled, focusRequester, 1.0F, null, null, null, null, composer, 0, 0);
        if (autoFocus) {
            O.b_2.g(composer, new app.home.BackgroundJob(2, null, null, focusRequester, true), Boolean.TRUE);
        }
        O.s0_2 restart = composer.u();
        if (restart != null) {
            restart.d = new app.home.ComposableLambda(onClick, focusRequester, enabled, autoFocus, changed, defaults, 2);
        }
    }
}
