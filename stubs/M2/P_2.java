/*
 * Stand-in for Navigation's NavGraphBuilder under its minified name: the start route (a) and the
 * content of each route.
 */
package M2;

import java.util.LinkedHashMap;

public final class P_2 {
    public String a;
}
