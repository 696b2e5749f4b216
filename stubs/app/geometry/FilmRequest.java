/*
 * Stand-in for Compose's Rect under the invented name the home cover drawer and item taps use
 * (g0.c_2, the minified Rect, is one).
 */
package app.geometry;

public abstract class FilmRequest {
}
