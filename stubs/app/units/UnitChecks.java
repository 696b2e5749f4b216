/*
 * Stand-in for Compose's require(...) failure helper under the name the home screen's layout
 * lambdas use: an IllegalArgumentException with the message.
 */
package app.units;

public final class UnitChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
