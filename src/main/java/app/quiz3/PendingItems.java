/*
 * A mutable holder for a list of pending items and the current update action.
 */
package app.quiz3;

import java.util.ArrayList;

public final class PendingItems {

    public final ArrayList items = new ArrayList();

    public StateUpdateAction current;
}
