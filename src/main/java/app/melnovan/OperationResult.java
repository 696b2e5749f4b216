/*
 * The outcome of a parent web operation; FailedResult is the failure that carries only a code.
 */
package app.melnovan;

public interface OperationResult {
}
