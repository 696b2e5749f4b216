/*
 * Stand-in for a Compose global write observer under its minified name: a receives each changed
 * state object.
 */
package C;

public interface D_2 {
}
