/*
 * Stand-in for Arrangement.Vertical under its minified name.
 */
package u;

public interface g_2 {
}
