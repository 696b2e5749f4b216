/*
 * Stand-in for a media3 analytics listener event under its minified name, built with the kind of
 * AnalyticsListener call it stands for.
 */
package I1;

public final class d_2 {
    public d_2(int kind) {
    }
}
