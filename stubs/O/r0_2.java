/*
 * Stand-in for ProvidedValue under its minified name.
 */
package O;

public class r0_2 {
    public final B_2 local;
    public final Object value;

    public r0_2(B_2 local, Object value) {
        this.local = local;
        this.value = value;
    }
}
