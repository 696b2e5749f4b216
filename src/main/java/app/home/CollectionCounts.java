/*
 * Two no-argument blocks of the home's launcher UI, picked by kind. Kind 10 is the default of
 * LauncherUiKt.cache, the composition local that tells the app menu it runs restricted: with no
 * provider it reads false, so the menu keeps its full rows. Kind 14 is the pairing panel's "later"
 * button: it leaves the pairing code for now and changes nothing.
 */
package app.home;

public final class CollectionCounts implements W3.a_2 {
    public final int kind;

    public CollectionCounts(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 10:
                return Boolean.FALSE;
            default:
                return H3.n_2.a;
        }
    }
}
