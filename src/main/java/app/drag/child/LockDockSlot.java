/*
 * Three pinned slots, declared in the order QUIZ, START, PARENT.
 */
package app.drag.child;

/**
 * The pinned action slots of the LockDock.
 */
public enum LockDockSlot {
    QUIZ,
    START,
    PARENT;


}
