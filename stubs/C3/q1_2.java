/*
 * Stand-in for a minified entry class that holds one string (a); DispatchFunction0 kind 10 hands that string
 * on to Y2.g_2.g. No code builds the entry or that kind.
 */
package C3;

public final class q1_2 {
    public String a;
}
