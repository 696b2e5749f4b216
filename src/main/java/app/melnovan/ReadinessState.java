package app.melnovan;

/**
 * Three readiness levels, the status an AccessGate reports.
 */
public enum ReadinessState {
	READY,
	WEB_LOCAL_ONLY,
	NOT_READY
}
