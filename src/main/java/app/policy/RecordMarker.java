/*
 * Declares an empty marker type with no members.
 */
package app.policy;

public interface RecordMarker {
}
