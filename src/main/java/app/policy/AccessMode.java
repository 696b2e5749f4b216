package app.policy;

/**
 * AccessMode：放行形态。
 */
public enum AccessMode { SCREEN, APPS }
