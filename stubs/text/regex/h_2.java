/*
 * Stand-in for kotlin.text.StringsKt under a second minified name: the members of f4.h_2.
 */
package text.regex;

public final class h_2 extends f4.h_2 {
}
