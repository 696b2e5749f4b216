/*
 * Feeds parseHdmiInputs a JSON signal listing and a map of active sources, then checks the tiles
 * it returns. There is one tile per distinct HDMI port, labelled by its name or by its number. A
 * tile is active when the map marks it, and each tile opens inputActivity with its port.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HdmiSourcesTest {
    @Test
    public void signalListingBecomesOneTilePerHdmiPort() throws Exception {
        // Of the five entries, the padded lowercase hdmi becomes HDMI1, the later HDMI1 repeats it
        // and AV is no HDMI port, which leaves three tiles: HDMI1, HDMI2 and HDMI3.
        String json = "{\"signal\":[{\"sw\":\" hdmi \",\"name\":\"hdmi\",\"source\":\"E_INPUT_SOURCE_HDMI\"},"
                + "{\"sw\":\"HDMI2\",\"name\":\"Console\",\"source\":\"E_INPUT_SOURCE_HDMI2\"},"
                + "{\"sw\":\"HDMI1\",\"name\":\"again\"},{\"sw\":\"AV\",\"name\":\"AV\"},"
                + "{\"sw\":\"HDMI3\",\"name\":\" \"}]}";
        // Only HDMI2's source key is in the map, so only the second tile is active.
        List tiles = HdmiSources.parseHdmiInputs(json, Collections.singletonMap("E_INPUT_SOURCE_HDMI2", Boolean.TRUE));
        assertEquals(3, tiles.size());
        TileItem first = (TileItem) tiles.get(0);
        TileItem second = (TileItem) tiles.get(1);
        assertEquals("xgimi:HDMI1", first.id);
        assertEquals("HDMI 1", first.label);
        assertFalse(first.active);
        assertEquals("HDMI1", first.intent.getStringExtra("launcher_start_source"));
        assertEquals(HdmiSources.inputActivity, first.intent.getComponent());
        assertEquals("Console", second.label);
        assertTrue(second.active);
        // A port without a name is called by its number.
        assertEquals("HDMI 3", ((TileItem) tiles.get(2)).label);
    }
}
