/*
 * Names the update steps: automatic update, checking and installing.
 */
package app.melnovan;

public enum UpdateStep {
	AUTO_UPDATE,
	CHECK,
	INSTALL
}
