/*
 * Stand-in for kotlin.text.StringsKt (__StringsJVMKt) under a second minified name: the members
 * of f4.o_2.
 */
package text.regex;

public final class o_2 extends f4.o_2 {
}
