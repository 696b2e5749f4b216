/*
 * Stand-in for SemanticsProperties under its minified name: the keys of the properties a semantics
 * block sets (i Disabled, t VerticalScrollAxisRange, y Password, and the text ones the stand-in reads).
 */
package H0;

public final class t_2 {
    public static final Object i = "Disabled";
    public static final Object t = "VerticalScrollAxisRange";
    public static final Object y = "Password";
    public static final Object ContentDescription = "ContentDescription";
    public static final Object TestTag = "TestTag";
    public static final Object Role = "Role";
}
