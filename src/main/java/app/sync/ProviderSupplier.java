/*
 * Supplies one of three values from the main activity on demand, chosen by a kind fixed at
 * construction.
 */
package app.sync;

import app.orchard.tv.MainActivity;

public final class ProviderSupplier extends X3.k_2 implements W3.a_2 {
    public final int kind;
    public final MainActivity activity;

    public ProviderSupplier(int i, MainActivity mainActivity) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object b() {
        // Kind 0 reads activity.y and casts the result, kind 1 returns e(), and any other number,
        // not only 2, falls through to d().
        switch (this.kind) {
            case 0:
                return (androidx.lifecycle.Q_2) this.activity.y.getValue();
            case 1:
                return this.activity.e();
            default:
                return this.activity.d();
        }
    }
}
