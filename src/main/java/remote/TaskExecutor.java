/*
 * Orders the web admin's app list: (app, label) pairs by label, ignoring case.
 */
package remote;

import java.util.Comparator;

public final class TaskExecutor implements Comparator<Object> {
    public TaskExecutor(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return String.CASE_INSENSITIVE_ORDER.compare((String) ((H3.g_2) first).j, (String) ((H3.g_2) second).j);
    }
}
