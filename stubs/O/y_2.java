/*
 * Stand-in for the recompose scope owner (RecomposeScopeOwner) under its minified name.
 */
package O;

public class y_2 {
    public void A(Object value) {
    }

    public void s(s0_2 scope, Object instance) {
    }

    public void z(Object value) {
    }
}
