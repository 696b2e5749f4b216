/*
 * Static key sets used to recognise rule fields, plus a per-instance list of items. Each fixed set
 * comes from a literal list. id holds the key values of all RuleKey entries, collected in entry
 * order, so a new RuleKey entry extends id without any change here.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class GuardRules {
    public static final Set profileKeys;

    public static final Set flagKeys;

    public static final Set id;
    public static final Set anonymity;
    public static final Set access;
    public static final Set type;

    static {
        profileKeys = I3.G_2.V(new String[]{"id", "match", "routes", "flags", "manual", "powerSave"});
        anonymity = I3.G_2.V(new String[]{"manufacturer", "brand"});
        access = I3.G_2.V(new String[]{"action", "package", "component", "category"});

        // The list is sized from the entries before the key of each RuleKey is copied in.
        P3.b_2 keys = RuleKey.entries;
        ArrayList arrayList = new ArrayList(I3.q_2.t0(keys, 10));
        I3.c_2 keyIterator = new I3.c_2(keys);
        while (keyIterator.hasNext()) {
            arrayList.add(((RuleKey) keyIterator.next()).key);
        }
        id = I3.p_2.i1(arrayList);

        flagKeys = I3.G_2.V(new String[]{"resetsAccessibilityOnBoot", "requiresBackgroundPopup"});
        type = I3.G_2.V(new String[]{"support", "packages", "verifiedOn", "models", "reason", "manual"});
    }

    public final ArrayList aux;

    public GuardRules(ArrayList items) {
        // aux stores the list passed in itself, not a copy.
        this.aux = items;
    }
}
