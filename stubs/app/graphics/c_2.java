/*
 * Stand-in for the minified library class that app.family.FamilySupportKt's settingsStore field is
 * typed with; nothing reads a member of it.
 */
package app.graphics;

public final class c_2 {
}
