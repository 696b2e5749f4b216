/*
 * One row of the parent centre's app picker: the "all apps" row (AllAppsEntry) or one installed app
 * (AppItem).
 */
package app.quiz3;

public interface AppEntry {
}
