/*
 * ItemRef for a package that names no question source.
 */
package quiz;

public final class NoRef implements ItemRef {
    public static final NoRef INSTANCE = new NoRef();

    private NoRef() {
    }

    @Override
    public String toString() {
        return "NoRef";
    }
}
