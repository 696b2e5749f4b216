/*
 * Names five media operations: refresh, download, cancel, select and delete.
 */
package app.melnovan;

public enum MediaAction {
	REFRESH,
	DOWNLOAD,
	CANCEL,
	SELECT,
	DELETE
}
