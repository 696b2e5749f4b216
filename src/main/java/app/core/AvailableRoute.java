/*
 * A RouteResult variant holding the Intent of a route that was found. Equality, hashing and the
 * text form all derive from that one intent, so two results match when their intents do.
 */
package app.core;

import android.content.Intent;

public final class AvailableRoute implements RouteResult {
    public final Intent intent;

    public AvailableRoute(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableRoute)) {
            return false;
        }
        return X3.j_2.a(this.intent, ((AvailableRoute) obj).intent);
    }

    @Override
    public final int hashCode() {
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "Available(intent=" + this.intent + ")";
    }
}
