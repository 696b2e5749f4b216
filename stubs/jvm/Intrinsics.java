/*
 * Stand-in for kotlin.jvm.internal.Intrinsics under an invented name: the checks of
 * kbridge.Intrinsics, which hand on to the real Intrinsics.
 */
package jvm;

public final class Intrinsics extends kbridge.Intrinsics {
}
