/*
 * Stand-in for the owner class that function references name (FunctionOwner.class): a plain
 * marker class.
 */
package intrinsics;

public final class FunctionOwner {
}
