/*
 * Stand-in for the Composer.Empty marker's type under its minified name.
 */
package O;

public final class V_2 implements app.runtime.EmptyMarker, runtime.EmptyMarker, app.runtime.SlotMarker {
    /** The policy value a state is made with where the code passes V_2.k; the stand-in's states all compare structurally. */
    public static final V_2 k = new V_2();

    V_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
