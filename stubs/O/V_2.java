/*
 * Stand-in for the Composer.Empty marker's type under its minified name.
 */
package O;

public final class V_2 implements app.runtime.EmptyMarker, runtime.EmptyMarker {
    V_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
