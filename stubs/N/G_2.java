/*
 * Stand-in for Compose's selection semantics keys under their minified name: c is
 * SelectionHandleInfoKey (its value an N.F_2).
 */
package N;

public final class G_2 {
    public static final Object c = "SelectionHandleInfo";
}
