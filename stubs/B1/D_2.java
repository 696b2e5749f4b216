/*
 * Stand-in for media3's SystemHandlerWrapper.SystemMessage under its minified name: a is the
 * Message, b sends it to its target.
 */
package B1;

public final class D_2 {
    public android.os.Message a;

    public void b() {
        android.os.Message message = a;
        a = null;
        message.sendToTarget();
    }
}
