/*
 * Stand-in for Compose's VisualTransformation under its minified name: how a text field shows its
 * text (P0.z_2.a is None, the text as it is).
 */
package I1;

public interface e_2 {
}
