/*
 * Answers whether a dialog may be dismissed: kind 3 returns the dismissible flag fixed when the PIN
 * screen last composed.
 */
package providers;

public final class EnabledProvider implements W3.a_2 {
    public final int kind;
    public final boolean enabled;

    public EnabledProvider(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object b() {
        return Boolean.valueOf(enabled);
    }
}
