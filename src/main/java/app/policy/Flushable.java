package app.policy;

/**
 * Declares a single no-argument flush operation for implementers to define.
 */
public interface Flushable {
    void flush();
}
