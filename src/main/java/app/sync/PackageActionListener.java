/*
 * Handles a package name by first calling block. Only when block returns TRUE does it open a
 * system screen for that package through MainActivity.launchIntent: the app-details settings for
 * classId 0, and the delete action for any other classId.
 */
package app.sync;

import android.content.Intent;
import android.net.Uri;

import app.orchard.tv.MainActivity;

public final class PackageActionListener implements W3.c_2 {
    public final int classId;
    public final W3.a_2 block;
    public final MainActivity receiver;

    public PackageActionListener(W3.a_2 block, MainActivity mainActivity, int classId) {
        this.classId = classId;
        this.block = block;
        this.receiver = mainActivity;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.classId) {
            case 0: {
                W3.a_2 function0 = this.block;
                MainActivity mainActivity = this.receiver;
                String packageName = (String) obj;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                // block runs on every call and must return a Boolean, or the cast fails. FALSE
                // leaves nothing launched.
                if (((Boolean) function0.b()).booleanValue()) {
                    // Uri.fromParts builds a "package" scheme URI holding the name, which the
                    // settings screen uses to pick the app.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null)).addFlags(268435456);
                    mainActivity.launchIntent(intent, true);
                }
                return H3.n_2.a;
            }
            default: {
                W3.a_2 confirm = this.block;
                MainActivity mainActivity2 = this.receiver;
                String packageName = (String) obj;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                if (((Boolean) confirm.b()).booleanValue()) {
                    // Same launch path as case 0, with only the action changed to the delete
                    // intent.
                    Intent intent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", packageName, null)).addFlags(268435456);
                    mainActivity2.launchIntent(intent, true);
                }
                return H3.n_2.a;
            }
        }
    }
}
