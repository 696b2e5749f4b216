/*
 * Stand-in for Compose's PressInteraction (an Interaction) under its minified name: what a
 * MutableInteractionSource (s.g_2) records for a press, its release or its cancel.
 */
package s;

public interface f_2 {
}
