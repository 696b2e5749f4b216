/*
 * Stand-in for a Compose foundation interface under its minified name that supplies one long value
 * (a selectable's id).
 */
package N;

public interface l_2 {
    long a();
}
