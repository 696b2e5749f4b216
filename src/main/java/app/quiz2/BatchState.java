/*
 * State of an extra-practice batch: Finished with the answer result, BatchDone with the offer, or
 * FailedCode.
 */
package app.quiz2;

public interface BatchState {
}
