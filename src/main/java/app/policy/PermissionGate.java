/*
 * Decides whether the guard may restore its state: only once the key-value store is open, which
 * needs the user to have unlocked the device. A positive answer is cached in granted.
 */
package app.policy;

import android.content.Context;

public final class PermissionGate {
    public static final PermissionGate INSTANCE = new PermissionGate();
    public static boolean granted;

    private PermissionGate() {
    }

    public boolean check(Context context) {
        granted = KeyValueStore.instance.initialize(context);
        return granted;
    }
}
