/*
 * Lists the two folder kinds, Library and Own.
 */
package app.launcher;

public enum FolderType {
    Library,
    Own;
}
