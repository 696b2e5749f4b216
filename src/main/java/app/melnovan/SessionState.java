/*
 * The two session states WebSessionManager moves between.
 */
package app.melnovan;

public enum SessionState {
	IDLE,
	WEB
}
