/*
 * Stand-in for a minified one-value event class: a is the value that a handler receives.
 */
package N2;

public final class k_2 {
    public Object a;
}
