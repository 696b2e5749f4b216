/*
 * A BacklightReader with no fields, built with 0 and shared through INSTANCE.
 */
package app.core;

import app.flow.BacklightReader;

public final class EmptyState extends BacklightReader {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
        super(0);
    }
}
