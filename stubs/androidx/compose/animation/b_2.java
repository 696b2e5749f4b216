/*
 * Stand-in for AnimatedVisibility under its minified name: the content is composed while visible
 * and leaves at once when not.
 */
package androidx.compose.animation;

public final class b_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label) { content(AnimatedVisibilityScope) } */
    public static void c(boolean visible, a0.Modifier modifier, Object enter, Object exit, String label, Object content,
            O.Composer composer, int changed, int defaults) {
        composer.c0(visible ? 0x76697331 : 0x76697330);
        if (visible) {
            u.c_2.box(composer, modifier == null ? a0.m_2.a : modifier, a0.c_2.i, (W3.f_2) (scope, c, ch) -> O.Fn.call(content, Scope.INSTANCE, c, ch));
        }
        composer.q(false);
    }

    /** AnimatedVisibilityScope */
    public static final class Scope implements l.v_2, app.visibility.VisibilityScope, app.animation.VisibilityScope {
        public static final Scope INSTANCE = new Scope();
    }
}
