/*
 * One TV input as a home tile: its id (a TV input id or a vendor key such as xgimi:HDMI1), the
 * label shown, its type, whether a signal is present, and the intent that opens it; icon, portName
 * and device are filled when the source names them. hw is the hardware number of a TV input whose id
 * ends in "/HW<n>"; firmwareLabel is the firmware's own name of the input, given by no source yet.
 */
package app.diagnostics;

import android.content.Intent;

public final class TileItem {
    public final String id;
    public final String label;
    public final InputType type;
    public final boolean active;
    public final Intent intent;
    public final String icon;
    public final String portName;
    public final String device;
    public final Integer hw;
    public final String firmwareLabel = null;

    public TileItem(String id, String label, InputType type, boolean active, Intent intent) {
        this(id, label, type, active, intent, null, null, null);
    }

    public TileItem(String id, String label, InputType type, boolean active, Intent intent, String icon, String portName, String device) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.active = active;
        this.intent = intent;
        this.icon = icon;
        this.portName = portName;
        this.device = device;
        java.util.regex.Matcher hardware = java.util.regex.Pattern.compile("/HW(\\d+)$").matcher(id);
        this.hw = hardware.find() ? Integer.valueOf(hardware.group(1)) : null;
    }

    @Override
    public String toString() {
        return "TileItem(id=" + id + ", label=" + label + ", type=" + type + ", active=" + active + ")";
    }

    /** The port number the input is on (HDMI2 gives 2), read from its port name or else its id; null when neither ends in digits. */
    public Integer inputNumber() {
        for (String name : new String[]{portName, id}) {
            if (name == null) {
                continue;
            }
            java.util.regex.Matcher digits = java.util.regex.Pattern.compile("(\\d+)$").matcher(name);
            if (digits.find()) {
                return Integer.valueOf(digits.group(1));
            }
        }
        return null;
    }
}
