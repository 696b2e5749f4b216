/*
 * Stand-in for media3's DefaultAllocator under its minified name.
 */
package R1;

public final class f_2 {
}
