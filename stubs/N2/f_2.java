/*
 * Stand-in for a keyed item of a list the user can pick and move, under its minified name: a is
 * the item's key (what the drag key and a selection compare with).
 */
package N2;

public final class f_2 {
    public String a;
}
