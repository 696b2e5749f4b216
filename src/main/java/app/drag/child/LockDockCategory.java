/*
 * Three fixed categories, declared in the order GATEWAY, STUDY, UNLIMITED.
 */
package app.drag.child;

/**
 * The LockDock categories.
 */
public enum LockDockCategory {
    GATEWAY,
    STUDY,
    UNLIMITED;

}
