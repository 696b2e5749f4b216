/*
 * Stand-in for Compose's PressInteraction.Release under its minified name: the end of press a.
 */
package s;

public final class j_2 implements f_2 {
    public final i_2 a;

    public j_2(i_2 press) {
        this.a = press;
    }
}
