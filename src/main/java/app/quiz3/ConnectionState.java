/*
 * Four connection phases; StateEffect passes one to the status composables.
 */
package app.quiz3;

public enum ConnectionState {

    CONNECTING,

    WAITING,

    RETRYING,

    SUCCESS,
}
