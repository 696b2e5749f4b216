/*
 * Stand-in for Compose's lazy-layout prefetch strategy under its minified name.
 */
package w;

public class a_2 {
}
