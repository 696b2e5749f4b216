/*
 * Names the two library operations: select and delete.
 */
package app.melnovan;

public enum LibraryAction {
	SELECT,
	DELETE
}
