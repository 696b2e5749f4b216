/*
 * Stand-in for Compose's FocusInteraction.Focus under its minified name: one gain of focus, ended
 * later by an s.c_2 (Unfocus) that carries it; recorded by a MutableInteractionSource (s.g_2).
 */
package s;

public final class b_2 {
}
