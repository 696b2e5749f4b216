/*
 * Stand-in for a minified destination record under the package that names it: a is its route (a
 * navigation controller goes there, DispatchFunction0 kind 14) and f the value its handler receives (kind 15).
 */
package app.diagnostics;

public final class J_2 {
    public String a;
    public Object f;
}
