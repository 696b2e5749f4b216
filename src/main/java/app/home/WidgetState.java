/*
 * What the screensaver's clock panel (DateTimePanel.DateTimeList) keeps between passes: whether
 * its time shows the seconds.
 */
package app.home;

public final class WidgetState {
    public final O.a0_2 showSeconds = O.b_2.x(Boolean.FALSE);
}
