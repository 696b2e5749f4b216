/*
 * Stand-in for a media3 event-dispatcher Runnable under its minified name: runs one message on the
 * dispatcher's handler. The stand-in player's listener takes no renderer messages, so it records
 * the last one delivered.
 */
package J1;

public final class i_2 implements Runnable {
    public static volatile l_2 lastDelivered;
    public final k_2 dispatcher;
    public final l_2 message;
    public final int kind;

    public i_2(k_2 dispatcher, l_2 message, int kind) {
        this.dispatcher = dispatcher;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastDelivered = message;
    }
}
