/*
 * Where the parent centre is: the rail's Home or Remote entry, a section of the rules pane named by
 * its key, or one of the remote-mode steps (pending, waiting for config, summary). navigateTo stores
 * one in the destination holder, and the pane draws what it names.
 */
package app.quiz3;

public interface Destination {
}
