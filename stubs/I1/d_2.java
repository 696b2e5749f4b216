/*
 * Stand-in for a media3 analytics listener event under its minified name: kind says which
 * AnalyticsListener call it stands for.
 */
package I1;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
