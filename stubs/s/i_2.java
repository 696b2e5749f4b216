/*
 * Stand-in for Compose's PressInteraction.Press under its minified name: one press, ended later by
 * a Release (s.j_2) or a Cancel (s.h_2) that names it.
 */
package s;

public final class i_2 implements f_2 {
}
