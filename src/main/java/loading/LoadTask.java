/*
 * One background load whose result goes to a waiter; cancelled is set when the waiter no longer
 * wants it, and the waiter then receives null.
 */
package loading;

public class LoadTask {
    public volatile boolean cancelled;
}
