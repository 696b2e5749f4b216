/*
 * Stand-in for Compose's KeyboardActions under its minified name: the onDone action (a function
 * of the action scope), which the stand-in's text field (C.r) runs on the IME action or Enter.
 */
package C;

public final class m0_2 {
    public final W3.c_2 onDone;

    public m0_2(W3.c_2 onDone, int mask) {
        this.onDone = onDone;
    }

    /** Runs the action for the IME action or Enter; true when there was one. */
    public boolean run() {
        if (onDone == null) {
            return false;
        }
        onDone.a(this);
        return true;
    }
}
