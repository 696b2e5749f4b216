/*
 * Mutable holder for one BackCallback, which stays null until assigned.
 */
package app.belverix;

import callbacks.BackCallback;

public final class BackCallbackHolder {
    public BackCallback callback;

    public BackCallbackHolder() {
    }
}
