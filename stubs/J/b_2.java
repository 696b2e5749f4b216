/*
 * Stand-in for a Compose content scope under its minified name, one kind of F.g_2.
 */
package J;

public interface b_2 extends F.g_2 {
}
