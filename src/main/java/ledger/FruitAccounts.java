/*
 * List rules of a fruit account: the ledger keeps its last 200 entries, and an account holds at
 * most 20 quick projects. upsertQuickProject updates the project of the same name and direction
 * (its id stays) or adds a new one under newId; it gives null when a new one would pass the limit.
 */
package ledger;

import app.policy.FruitDirection;
import app.policy.FruitQuickProject;

import java.util.ArrayList;
import java.util.List;

public final class FruitAccounts {
    public static final int MAX_ENTRIES = 200;
    public static final int MAX_QUICK_PROJECTS = 20;

    private FruitAccounts() {
    }

    public static List limitEntries(List entries) {
        int size = entries.size();
        return size <= MAX_ENTRIES ? entries : new ArrayList(entries.subList(size - MAX_ENTRIES, size));
    }

    public static List upsertQuickProject(List projects, String title, int fruits, FruitDirection direction, String newId) {
        List result = new ArrayList(projects.size() + 1);
        boolean updated = false;
        for (Object item : projects) {
            FruitQuickProject project = (FruitQuickProject) item;
            if (!updated && project.direction == direction && project.name.equals(title)) {
                result.add(new FruitQuickProject(project.id, title, fruits, direction));
                updated = true;
            } else {
                result.add(project);
            }
        }
        if (!updated) {
            if (projects.size() >= MAX_QUICK_PROJECTS) {
                return null;
            }
            result.add(new FruitQuickProject(newId, title, fruits, direction));
        }
        return result;
    }
}
