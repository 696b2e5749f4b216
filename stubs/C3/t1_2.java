/*
 * Stand-in for a minified argument type that a function (DispatchFunction0 kind 12) maps to a Y2.U_2. Nothing
 * builds it; it carries no members.
 */
package C3;

public final class t1_2 {
}
