/*
 * Stand-in for ScopeUpdateScope (what endRestartGroup returns) under its minified name. The code
 * stores its restart lambda in d; the stand-in re-runs the whole content instead.
 */
package O;

public class s0_2 extends app.runtime.ScopeUpdate {
    public y_2 a;

    /** updateScope, under the second name the code uses */
    public void f(Object block) {
        d = block;
    }
}
