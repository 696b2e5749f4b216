/*
 * Checks PreloadIndexParser.parsePreloadIndex on one-item JSON indexes built by index. A safe file
 * path is kept, and a poster climbing out with .. is dropped to null without refusing the index.
 * An unsafe file path, a .part- name, another member, another schema, an empty request id or an
 * unknown kind make the parse throw IOException.
 */
package app.policy5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

/** The hosted preload index is taken only for its member and with safe file paths. */
public class PreloadIndexParserTest {
    /**
     * Only the member id, file and poster vary; the schema, request id and kind are fixed text, so
     * a replace can swap exactly one of them.
     */
    private static String index(long member, String file, String poster) {
        return "{\"schema\":1,\"memberId\":" + member + ",\"requestId\":\"r1\",\"libraryVersion\":\"v2\","
                + "\"items\":[{\"key\":\"k\",\"kind\":\"VIDEO\",\"file\":\"" + file + "\",\"poster\":\"" + poster + "\"}]}";
    }

    @Test
    public void keepsSafePathsAndRefusesOthers() throws Exception {
        HostedPreloadIndex parsed = PreloadIndexParser.parsePreloadIndex(7L, index(7L, "files/a.mp4", "files/../p.jpg"));
        HostedMediaItem item = (HostedMediaItem) parsed.items.get(0);
        assertEquals("files/a.mp4", item.file);
        assertEquals(MediaKind.VIDEO, item.kind);
        assertNull(item.poster);
        assertTrue(refused(7L, index(7L, "files/../a.mp4", "")));
        assertTrue(refused(7L, index(7L, "files/..", "")));
        assertTrue(refused(7L, index(7L, "files/.part-a.mp4", "")));
        assertTrue(refused(8L, index(7L, "files/a.mp4", "")));
        // Another schema, a missing request id or an unknown kind: the index is refused.
        assertTrue(refused(7L, index(7L, "files/a.mp4", "").replace("\"schema\":1", "\"schema\":2")));
        assertTrue(refused(7L, index(7L, "files/a.mp4", "").replace("\"r1\"", "\"\"")));
        assertTrue(refused(7L, index(7L, "files/a.mp4", "").replace("VIDEO", "HOLOGRAM")));
    }

    /**
     * True only for IOException; any other exception propagates and fails the test.
     */
    private static boolean refused(long member, String text) throws Exception {
        try {
            PreloadIndexParser.parsePreloadIndex(member, text);
            return false;
        } catch (IOException expected) {
            return true;
        }
    }
}
