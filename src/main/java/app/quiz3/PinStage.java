/*
 * Which PIN step the link flow of the parent centre is at: the first PIN of a new link, or the
 * reset of a forgotten one.
 */
package app.quiz3;

public enum PinStage {
    INITIAL_PIN,
    RESET_PIN
}
