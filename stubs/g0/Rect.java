/*
 * Stand-in for Compose's Rect under the name some files import (g0.c_2 is one).
 */
package g0;

public abstract class Rect extends app.geometry.FilmRequest {
}
