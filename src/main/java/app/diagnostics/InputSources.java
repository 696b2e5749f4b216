/*
 * HDMI ports named in a vendor source listing, for SelectorFunction kind 2 (no code builds that
 * kind, and no listing that feeds it is in the tree): typePattern takes a source name's type
 * letters ("HDMI" of "HDMI2"), portPattern its port digits, resourceIds maps a port to the
 * vendor's number for it, and createTile makes the port's home tile. No vendor numbering is known,
 * so resourceIds is empty and the kind gives no tile.
 */
package app.diagnostics;

import java.util.Collections;
import java.util.Map;

public final class InputSources {
    public static final X3.t_2 typePattern = new X3.t_2("([A-Za-z]+)");
    public static final X3.t_2 portPattern = new X3.t_2("([1-9][0-9]*)");
    public static final Map<Integer, Integer> resourceIds = Collections.emptyMap();

    private InputSources() {
    }

    /** The tile of one port: keyed by the vendor number, shown under label, active when flag is set. */
    public static TileItem createTile(Integer sourceId, String label, InputType type, int flag) {
        return new TileItem("source:" + sourceId, label, type, flag != 0, null);
    }
}
