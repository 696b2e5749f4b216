/*
 * Stand-in for Compose's Animation (the target-based or decay animation a frame advances) under
 * its minified name. The stand-in's animations jump to their target, so it carries nothing.
 */
package m;

public interface f_2 {
}
