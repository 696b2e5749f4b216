/*
 * Three session modes, V2, LEGACY and SAFE, with no attached behavior.
 */
package app.policy;

public enum SessionMode { V2, LEGACY, SAFE }
