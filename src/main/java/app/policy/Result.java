/*
 * Result of decoding a sealed runtime envelope: Decoded with the value, UnsupportedVersion2 or
 * Corrupt4.
 */
package app.policy;

public interface Result {
}
