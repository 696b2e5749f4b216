/*
 * Stand-in for Compose's SelectionHandleAnchor under its minified name: where a selection handle
 * sits against its position.
 */
package N;

public enum E_2 {
    Left,
    Middle,
    Right
}
