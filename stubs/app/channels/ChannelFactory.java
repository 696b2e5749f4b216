/*
 * Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNull(value, message) under an invented name.
 */
package app.channels;

public final class ChannelFactory {
    /** checkNotNull(value) { message } */
    public static void checkNotNull(String message, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
