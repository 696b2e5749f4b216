/*
 * A pending quiz source that ActiveSource holds until it is taken or cleared.
 */
package app.quiz;

public interface Source {
}
