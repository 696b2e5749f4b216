/*
 * Stand-in for a media3 event-dispatcher Runnable under its minified name: runs one message on the
 * dispatcher's handler. The stand-in player's listener takes no renderer messages, so run does
 * nothing.
 */
package J1;

public final class i_2 implements Runnable {
    public i_2(k_2 dispatcher, l_2 message, int kind) {
    }

    @Override
    public void run() {
    }
}
