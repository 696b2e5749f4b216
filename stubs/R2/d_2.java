/*
 * Stand-in for kotlinx's SynchronizedObject under its minified name: a plain object whose monitor
 * guards a cache.
 */
package R2;

public class d_2 {
}
