/*
 * A monitor object for one kind of work, so threads that take it run that work one at a time.
 */
package app.common;

public final class lock_ {

    public lock_(int kind) {
    }
}
