/*
 * Tells which of two channels, MQTT or GRANT, produced a pending start.
 */
package app.policy2;

public enum RemoteStartSource {
    MQTT,
    GRANT;

    RemoteStartSource() {
    }
}
