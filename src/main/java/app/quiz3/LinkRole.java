/*
 * The role this TV takes in a link: the child's TV, or a TV run from the parent's remote policy.
 */
package app.quiz3;

public enum LinkRole {
    CHILD,
    REMOTE
}
