/*
 * Stand-in for a minified result holder: a is the value it carries (what DispatchFunction0 kind 12 returns).
 */
package Y2;

public final class U_2 {
    public Object a;
}
