/*
 * Stand-in for Compose's PressInteraction.Cancel under its minified name, made from the press that
 * ended without a release.
 */
package s;

public final class h_2 implements f_2 {
    public h_2(i_2 press) {
    }
}
