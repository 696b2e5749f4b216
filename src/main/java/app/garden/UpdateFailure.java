/*
 * Kinds of update failure, carried by UpdateException and FailedState.
 */
package app.garden;

public enum UpdateFailure {

    NOT_PUBLISHED,
    INVALID_METADATA,
    DOWNLOAD,
    VERIFY,
    STORAGE,
}
