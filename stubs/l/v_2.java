/*
 * Stand-in for Compose's AnimatedVisibilityScope under the name some files use: the receiver of
 * AnimatedVisibility's content (androidx.compose.animation.b_2.Scope implements it).
 */
package l;

public interface v_2 {
}
