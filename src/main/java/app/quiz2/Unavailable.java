/*
 * Availability state holding a message. Two instances are equal exactly when their messages match,
 * and the hash and string form are derived from that message alone.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class Unavailable implements AvailabilityState {
    public final String message;

    public Unavailable(String str) {
        X3.j_2.e("message", str);
        this.message = str;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof Unavailable && X3.j_2.a(this.message, ((Unavailable) other).message);
        }
        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return BuilderHelpers.wrap("Unavailable(message=", this.message, ")");
    }
}
