/*
 * Stand-in for Compose's bring-into-view responder under its minified name: J maps the given
 * layout coordinates to the position the responder reports.
 */
package J;

public interface e_2 {
    long J(x0.v_2 coordinates);
}
