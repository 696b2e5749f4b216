/*
 * Stand-in for the Compose runtime's diagnostic look-up over a composition (under its minified
 * name): i is the composer whose slot table is searched for a remembered object.
 */
package Z;

public class c_2 {
    public O.s_2 i;
}
