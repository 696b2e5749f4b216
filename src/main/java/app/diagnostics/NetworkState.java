/*
 * The active network as the clock's network panel and the diagnostics report show it: whether
 * one is connected, its kind ("wifi", "ethernet", "mobile", "other", "none") and a one-line
 * summary.
 */
package app.diagnostics;

public final class NetworkState {
    public final boolean connected;
    public final String kind;
    public final String summary;

    public NetworkState(boolean connected, String kind, String summary) {
        this.connected = connected;
        this.kind = kind;
        this.summary = summary;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) other;
        return connected == state.connected && kind.equals(state.kind) && summary.equals(state.summary);
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(connected) * 31 + kind.hashCode()) * 31 + summary.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkState(connected=" + connected + ", kind=" + kind + ", summary=" + summary + ")";
    }
}
