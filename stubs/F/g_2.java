/*
 * Stand-in for a Compose layout scope (the receiver of a content block) under its minified name.
 */
package F;

public interface g_2 {
}
