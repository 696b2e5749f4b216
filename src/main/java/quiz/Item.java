/*
 * One token of a tokenized dictation prompt: a Letter to type or a FixedText shown as is.
 */
package quiz;

public interface Item {
}
