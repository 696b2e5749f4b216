/*
 * Stand-in for the owner class that function references name (FunctionOwner.class): a plain
 * marker class.
 */
package app.garden.lang;

public final class FunctionOwner {
}
