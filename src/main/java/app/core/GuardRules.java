/*
 * Static key sets used to recognise rule fields, plus a per-instance list of items. Each fixed set
 * comes from a literal list. ruleKeys holds the ids of all RouteKey entries, collected in entry
 * order, so a new RouteKey entry extends ruleKeys without any change here.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GuardRules {
    public static final Set idKeys;

    public static final Set bootKeys;

    public static final Set ruleKeys;
    public static final Set brandKeys;
    public static final Set intentKeys;
    public static final Set metaKeys;

    static {
        idKeys = I3.G_2.V(new String[]{"id", "match", "routes", "flags", "manual", "powerSave"});
        brandKeys = I3.G_2.V(new String[]{"manufacturer", "brand"});
        intentKeys = I3.G_2.V(new String[]{"action", "package", "component", "category"});

        // The list is sized from the entries before the id of each RouteKey is copied in.
        List keys = RouteKey.ENTRIES;
        ArrayList arrayList = new ArrayList(I3.q_2.t0(keys, 10));
        Iterator keyIterator = keys.iterator();
        while (keyIterator.hasNext()) {
            arrayList.add(((RouteKey) keyIterator.next()).id);
        }
        ruleKeys = I3.p_2.i1(arrayList);

        bootKeys = I3.G_2.V(new String[]{"resetsAccessibilityOnBoot", "requiresBackgroundPopup"});
        metaKeys = I3.G_2.V(new String[]{"support", "packages", "verifiedOn", "models", "reason", "manual"});
    }

    public final ArrayList aux;

    public GuardRules(ArrayList items) {
        // aux stores the list passed in itself, not a copy.
        this.aux = items;
    }
}
