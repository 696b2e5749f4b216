/*
 * Outcome of resolving one vendor route on this device: AvailableRoute with the intent to start, or
 * UnavailableRoute with the reason and the manual steps to show instead.
 */
package app.core;

public interface RouteResult {
}
