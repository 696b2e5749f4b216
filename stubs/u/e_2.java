/*
 * Stand-in for Arrangement.Horizontal under its minified name.
 */
package u;

public interface e_2 {
}
