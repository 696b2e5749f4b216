/*
 * One choice of an options list on the kids screens: its label is what shows and what keys it.
 */
package app.drag.child;

public final class Option {
    public final String label;

    public Option(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
