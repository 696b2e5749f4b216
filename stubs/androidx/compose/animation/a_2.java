/*
 * Stand-in for AnimatedContent under its minified name: shows the content for the target state at
 * once, keyed by contentKey so each state's content keeps its own slots; a defaulted (null)
 * modifier is the plain Modifier.
 */
package androidx.compose.animation;

public final class a_2 {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey) { content } */
    public static void a(Object targetState, a0.Modifier modifier, Object transitionSpec, a0.h_2 alignment, String label,
            Object contentKey, Object content, O.Composer composer, int changed, int defaults) {
        Object key = contentKey == null ? targetState : O.Fn.call(contentKey, targetState);
        composer.c0(key == null ? 0 : key.hashCode());
        u.c_2.box(composer, modifier == null ? a0.m_2.a : modifier, alignment == null ? a0.c_2.i : alignment,
                (W3.f_2) (scope, c, ch) -> O.Fn.call(content, new l.q_2(targetState), targetState, c, ch));
        composer.q(false);
    }

    /** a constant the transition code reads */
    public static final int b = 0;
}
