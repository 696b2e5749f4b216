/*
 * Stand-in for kotlin.text.Charsets under a second minified name: the fields of f4.a_2.
 */
package text.regex;

public final class a_2 extends f4.a_2 {
}
