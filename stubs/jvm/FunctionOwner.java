/*
 * Stand-in for the owner class that function references name (FunctionOwner.class): a plain
 * marker class.
 */
package jvm;

public final class FunctionOwner {
}
