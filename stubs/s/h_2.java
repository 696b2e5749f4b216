/*
 * Stand-in for Compose's PressInteraction.Cancel under its minified name: press a ended without a
 * release.
 */
package s;

public final class h_2 implements f_2 {
    public final i_2 a;

    public h_2(i_2 press) {
        this.a = press;
    }
}
