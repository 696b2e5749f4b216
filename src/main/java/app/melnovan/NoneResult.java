/*
 * Stateless singleton PolicyHelpers result carrying no data; use INSTANCE.
 */
package app.melnovan;

import app.drag.child.PolicyHelpers;

public final class NoneResult extends PolicyHelpers {
    public static final NoneResult INSTANCE = new NoneResult();
}
