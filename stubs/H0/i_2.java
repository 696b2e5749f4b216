/*
 * Stand-in for SemanticsActions under its minified name: the keys of the actions a semantics block
 * sets (b OnClick, c OnLongClick, e ScrollBy).
 */
package H0;

public final class i_2 {
    public static final Object b = "OnClick";
    public static final Object c = "OnLongClick";
    public static final Object e = "ScrollBy";
}
