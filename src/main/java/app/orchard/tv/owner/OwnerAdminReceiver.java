package app.orchard.tv.owner;

import android.app.admin.DeviceAdminReceiver;

// Empty device admin receiver; it handles no callbacks of its own.
public final class OwnerAdminReceiver extends DeviceAdminReceiver {
}
