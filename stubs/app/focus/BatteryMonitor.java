/*
 * Stand-in for Compose's FocusRequester under the invented name some home, dock and parent-panel
 * files use (one per focusable row or button): the same FocusRequester as f0.s_2.
 */
package app.focus;

public class BatteryMonitor extends f0.s_2 {
}
