/*
 * Reasons a route can be unavailable, carried by UnavailableRoute.
 */
package app.core;

public enum RouteFailure {
    NO_PROFILE_ROUTE,
    ROUTE_NOT_RESOLVABLE,
    ROUTE_NOT_LAUNCHABLE
}
