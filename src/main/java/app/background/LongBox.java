/*
 * Wraps one fixed long and returns it unchanged from a().
 */
package app.background;

public final class LongBox implements N.l_2 {
    public final long value;

    public LongBox(long j) {
        this.value = j;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
