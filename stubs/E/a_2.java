/*
 * Stand-in for Compose's TextContextMenuBuilderScope under its minified name: the scope a text
 * context menu's items are built in; b holds the filters (functions of a component, true to keep
 * it) that each builder adds.
 */
package E;

public final class a_2 {
    public final Q.e_2 b = new Q.e_2(new Object[16]);
}
