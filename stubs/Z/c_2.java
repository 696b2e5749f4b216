/*
 * Stand-in for the Compose runtime's diagnostic look-up over a composition (under its minified
 * name): i is the composer whose slot table is searched for a remembered object.
 */
package Z;

public class c_2 {
    public final O.s_2 i;

    public c_2(O.s_2 composer) {
        this.i = composer;
    }
}
