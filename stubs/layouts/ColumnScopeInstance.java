/*
 * Stand-in for ColumnScopeInstance under the name the PIN screens import (see u.s_2).
 */
package layouts;

public final class ColumnScopeInstance {
    public static final u.s_2 INSTANCE = u.s_2.a;
}
