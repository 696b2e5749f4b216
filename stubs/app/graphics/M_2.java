/*
 * Stand-in for Compose's Shape under its minified name: the type a background or clip shape is
 * held in; RoundedCornerShape (B.d_2, also RectangleShape h0.p_2.a) implements it.
 */
package app.graphics;

public interface M_2 {
}
