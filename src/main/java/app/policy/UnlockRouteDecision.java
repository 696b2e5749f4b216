/*
 * Immutable result of an unlock routing decision: the route, whether it is shown and usable, the
 * block reason, daily-limit counts and three durations in seconds. It only carries values; nothing
 * here derives one field from another. equals and hashCode cover all ten fields, and toString
 * lists them in declaration order.
 */
package app.policy;

public final class UnlockRouteDecision {
    public final Route route;
    public final boolean visible;
    public final boolean available;
    public final BlockReason reason;
    public final int dailyLimit;
    public final int used;
    public final int remaining;
    public final long requestedSeconds;
    public final long capSeconds;
    public final long grantSeconds;

    /**
     * Arguments are stored as given, with no range or null checks, in the order the fields are
     * declared.
     */
    public UnlockRouteDecision(Route route, boolean visible, boolean available, BlockReason blockReason, int dailyLimit, int used, int remaining, long requestedSeconds, long capSeconds, long grantSeconds) {
        this.route = route;
        this.visible = visible;
        this.available = available;
        this.reason = blockReason;
        this.dailyLimit = dailyLimit;
        this.used = used;
        this.remaining = remaining;
        this.requestedSeconds = requestedSeconds;
        this.capSeconds = capSeconds;
        this.grantSeconds = grantSeconds;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final long getGrantSeconds() {
        return this.grantSeconds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockRouteDecision)) {
            return false;
        }
        UnlockRouteDecision unlockRouteDecision = (UnlockRouteDecision) obj;
        // route and reason are compared with ==, so two decisions match only when they hold the
        // same instances.
        return this.route == unlockRouteDecision.route && this.visible == unlockRouteDecision.visible && this.available == unlockRouteDecision.available && this.reason == unlockRouteDecision.reason && this.dailyLimit == unlockRouteDecision.dailyLimit && this.used == unlockRouteDecision.used && this.remaining == unlockRouteDecision.remaining && this.requestedSeconds == unlockRouteDecision.requestedSeconds && this.capSeconds == unlockRouteDecision.capSeconds && this.grantSeconds == unlockRouteDecision.grantSeconds;
    }

    public final int getRemaining() {
        return this.remaining;
    }

    public final BlockReason getReason() {
        return this.reason;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final int hashCode() {
        // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses,
        // and each step multiplies by 31. route.hashCode() and reason.hashCode() are called
        // directly, so hashCode throws if either is null.
        int iHashCode = ((this.route.hashCode() * 31 + (this.visible ? 1231 : 1237)) * 31 + (this.available ? 1231 : 1237)) * 31;
        int iMixed = ((((this.reason.hashCode() + iHashCode) * 31 + this.dailyLimit) * 31 + this.used) * 31 + this.remaining) * 31;
        long h = this.requestedSeconds;
        long i = this.capSeconds;
        long j = this.grantSeconds;
        // Each long is folded to int as v ^ (v >>> 32). Example: requestedSeconds 4294967301 (2^32
        // + 5) XORed with 1 gives 4294967300, which casts to 4.
        return ((iMixed + (int) (h ^ (h >>> 32))) * 31 + (int) (i ^ (i >>> 32))) * 31 + (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnlockRouteDecision(route=");
        sb.append(this.route);
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", dailyLimit=");
        sb.append(this.dailyLimit);
        sb.append(", used=");
        sb.append(this.used);
        sb.append(", remaining=");
        sb.append(this.remaining);
        sb.append(", requestedSeconds=");
        sb.append(this.requestedSeconds);
        sb.append(", capSeconds=");
        sb.append(this.capSeconds);
        sb.append(", grantSeconds=");
        return B1.f_2.n(sb, this.grantSeconds, ")");
    }
}
