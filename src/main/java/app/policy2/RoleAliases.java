/*
 * Maps free-form role text onto six fixed roles, accepting a role itself or one of four animal
 * aliases.
 */
package app.policy2;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import H3.Pair;
import I3.B_2;
import I3.n_2;
import X3.Intrinsics;
import text.regex.h_2;

public abstract class RoleAliases {
    public static final LinkedHashSet knownRoles;
    public static final Object roleAliasMap;

    static {
        String[] roles = {"dad", "mom", "grandpa", "grandma", "boy", "girl"};
        LinkedHashSet linkedHashSet = new LinkedHashSet(B_2.h0(6));
        n_2.T0(roles, linkedHashSet);
        knownRoles = linkedHashSet;
        roleAliasMap = B_2.j0(new Pair("rabbit", "boy"), new Pair("fox", "girl"), new Pair("bear", "dad"), new Pair("panda", "mom"));
    }

    /**
     * Lowercases with Locale.ROOT after h_2.W0, then returns the text if it is a known role, else
     * its alias target, else null. "Fox" gives "girl" and "DAD" gives "dad". Null input matches
     * neither table and gives null.
     */
    public static String normalizeRole(String str) {
        String cDescriptor;
        if (str == null) {
            cDescriptor = null;
        } else {
            String strW0 = h_2.W0(str).toString();
            if (strW0 == null) {
                cDescriptor = null;
            } else {
                String lowerCase = strW0.toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", lowerCase);
                cDescriptor = lowerCase;
            }
        }
        if (cDescriptor == null) {
            cDescriptor = "";
        }
        if (knownRoles.contains(cDescriptor)) {
            return cDescriptor;
        }
        Object obj = roleAliasMap;
        if (((Map) obj).containsKey(cDescriptor)) {
            return (String) ((Map) obj).get(cDescriptor);
        }
        return null;
    }
}
