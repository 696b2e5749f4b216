/*
 * Single-constant enum, stored in SessionSnapshot.activation and compared there with !=.
 */
package app.policy;

public enum Activation { MANUAL }
