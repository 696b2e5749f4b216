/*
 * Stand-in for Compose's TextInputSession under its minified name: the session that a text field
 * opened on the TextInputService a, talking to the platform service b; it is open while a.b still
 * holds it.
 */
package P0;

public final class x_2 {
    public final u_2 a;
    public final o_2 b;

    public x_2(u_2 textInputService, o_2 platformTextInputService) {
        this.a = textInputService;
        this.b = platformTextInputService;
    }
}
