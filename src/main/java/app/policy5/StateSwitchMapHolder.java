/*
 * Lookup table indexed by MediaKind ordinal that yields a case label: ordinal 1 gives 1, ordinal 0
 * gives 2, and any other ordinal keeps the default 0.
 */
package app.policy5;

public abstract class StateSwitchMapHolder {
    public static final int[] $SwitchMap$app$policy5$MediaKind;

    // Maps MediaKind ordinals to switch case labels.
    static {
        int[] map = new int[MediaKind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$policy5$MediaKind = map;
    }
}
