/*
 * Stand-in for Compose's TextForegroundStyle (how a text's foreground is painted: a colour or a
 * brush) under its minified name.
 */
package V0;

public interface o_2 {
    /** takeOrElse: this style, or the fallback's when this one is unspecified. */
    default o_2 c(W3.a_2 fallback) {
        return this;
    }
}
