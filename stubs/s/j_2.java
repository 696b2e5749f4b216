/*
 * Stand-in for Compose's PressInteraction.Release under its minified name, made from the press it
 * ends.
 */
package s;

public final class j_2 implements f_2 {
    public j_2(i_2 press) {
    }
}
