/*
 * Stand-in for Compose's text field selection state under its minified name: i is the channel
 * that a finished gesture is reported to (null until a session listens).
 */
package L;

public class a_2 {
    public k4.q_2 channel;

    public k4.q_2 i() {
        return channel;
    }
}
