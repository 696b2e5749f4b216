/*
 * One entry of a choice list of apps: an installed app (App), the list's "all apps" entry or an
 * activation; the list's rows tell them apart by their type.
 */
package app.quiz3;

public interface AppListState {
}
