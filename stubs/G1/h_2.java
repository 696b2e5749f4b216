/*
 * Stand-in for the minified library base class that slots.SlotState extends; the code only builds
 * it with an int.
 */
package G1;

public class h_2 {
    public h_2(int i) {
    }
}
