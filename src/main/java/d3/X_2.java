/*
 * The object MappingFunction case 15 makes fresh on each call, with its kind (0 there). No file
 * reads a member of it, so it carries only the kind.
 */
package d3;

public final class X_2 {

    public X_2(int kind) {
    }
}
