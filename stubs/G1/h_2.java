/*
 * Stand-in for the minified library base class that slots.SlotState extends; the code only builds
 * it with an int, which is kept in i.
 */
package G1;

public class h_2 {
    public final int i;

    public h_2(int i) {
        this.i = i;
    }
}
