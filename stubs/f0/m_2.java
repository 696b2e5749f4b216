/*
 * Stand-in for FocusProperties under its minified name: canFocus is kept, the directional
 * requesters (next, up, down, left, right ...) are accepted and left to Android's focus search.
 */
package f0;

public class m_2 implements app.focus.FocusProperties {
    public Boolean canFocus;

    /** next/previous/... requester */
    public void b(s_2 requester) {
    }

    /** canFocus */
    public void d(boolean canFocus) {
        this.canFocus = canFocus;
    }

    /** onExit / onEnter */
    public void f(Object block) {
    }

    public void g(s_2 requester) {
    }
}
