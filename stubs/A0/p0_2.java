/*
 * Stand-in for Compose's UriHandler under its minified name: a opens the uri, throwing
 * IllegalArgumentException when nothing can open it.
 */
package A0;

public interface p0_2 {
    void a(String uri);
}
