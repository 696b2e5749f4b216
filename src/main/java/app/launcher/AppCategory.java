/*
 * Fixed set of app categories, each pairing a status icon with a light and a dark colour.
 */
package app.launcher;

import app.theme.StatusIcon;

public enum AppCategory {
    Settings(4287532691L, 4282927178L, StatusIcon.Gear),
    Photos(4294947648L, 4294925882L, StatusIcon.Photo),
    Media(4282006076L, 4279308563L, StatusIcon.Play),
    Store(4282429695L, 4278869976L, StatusIcon.Bag),
    Weather(4284139770L, 4280053718L, StatusIcon.CloudSun),
    Calendar(4294929246L, 4291832350L, StatusIcon.Calendar),
    Cast(4287532287L, 4282860752L, StatusIcon.Cast),
    Security(4282308986L, 4279470663L, StatusIcon.Shield),
    Browser(4284797695L, 4278877162L, StatusIcon.Globe),
    Home(4286413567L, 4281742499L, StatusIcon.Home),
    Kids(4294938545L, 4292887931L, StatusIcon.Kids);

    public final int darkColor;
    public final StatusIcon icon;
    public final int lightColor;

    AppCategory(long lightArgb, long darkArgb, StatusIcon statusIcon) {
        this.icon = statusIcon;
        // The long literals are above Integer.MAX_VALUE, so the cast keeps their low 32 bits;
        // 4287532691L, for example, becomes a negative int with the same bit pattern, which is the
        // form Android colour ints take.
        this.lightColor = (int) lightArgb;
        this.darkColor = (int) darkArgb;
    }
}
