/*
 * No-argument callbacks over one capture, chosen by kind. Kind 21 hands back the captured text
 * style (the fallback when a merged style has none of its own); kind 29 is the kids app picker's
 * tile click: it selects the app, or unselects it when it was selected.
 */
package A;

public final class b_2 implements W3.a_2 {
    public final int kind;
    public final Object captured;

    public b_2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 29: {
                // The kids' selected apps are KidsModeState's allowed keys (package names).
                java.util.List<String> keys = new java.util.ArrayList<>(app.kids.KidsModeState.allowedKeys());
                String packageName = ((app.launcher.AppEntry) captured).packageName;
                if (!keys.remove(packageName)) {
                    keys.add(packageName);
                }
                app.kids.KidsModeState.setPackages(keys);
                return H3.n_2.a;
            }
            default:
                return captured;
        }
    }
}
