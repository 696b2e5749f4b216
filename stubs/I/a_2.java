/*
 * Stand-in for Compose's TextContextMenuDataNode under its minified name: a traversable node whose
 * w adds its items to a text context menu being built (called with the menu builder).
 */
package I;

public class a_2 implements z0.B0 {
    public kotlin.jvm.functions.Function1 w;
}
