/*
 * Stand-in for a minified Compose function type that yields a child's bounds for bring-into-view
 * (the bounds provider). No member is called on it.
 */
package A0;

public interface u_2 {
}
