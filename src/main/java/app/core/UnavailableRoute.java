/*
 * The RouteResult for a route that cannot be used. It holds a RouteFailure reason and the list of
 * manual steps passed in, kept as an Object field. Equality needs the same reason and equal
 * manualSteps, and hashCode mixes both.
 */
package app.core;

import java.util.List;

public final class UnavailableRoute implements RouteResult {
    public final Object manualSteps;
    public final RouteFailure reason;

    public UnavailableRoute(RouteFailure routeFailure, List list) {
        this.reason = routeFailure;
        this.manualSteps = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnavailableRoute)) {
            return false;
        }
        UnavailableRoute unavailableRoute = (UnavailableRoute) obj;
        // Enum constants are singletons, so an identity comparison is enough for reason.
        if (this.reason != unavailableRoute.reason) {
            return false;
        }
        return this.manualSteps.equals(unavailableRoute.manualSteps);
    }

    @Override
    public final int hashCode() {
        return this.manualSteps.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Unavailable(reason=" + this.reason + ", manualSteps=" + this.manualSteps + ")";
    }
}
