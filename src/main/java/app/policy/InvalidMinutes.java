/*
 * PinResult for a web manual start whose length lies outside 1 to 120 minutes.
 */
package app.policy;

public final class InvalidMinutes implements PinResult {
    public static final InvalidMinutes INSTANCE = new InvalidMinutes();

    private InvalidMinutes() {
    }

    @Override
    public String toString() {
        return "InvalidMinutes";
    }
}
