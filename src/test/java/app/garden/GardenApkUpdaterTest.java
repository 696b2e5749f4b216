package app.garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import garden.GardenUpdateServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GardenApkUpdaterTest {
    private GardenUpdateServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refreshDownloadsAndVerifiesThePublishedApk() throws Exception {
        server = GardenUpdateServer.start();
        server.publish(3, "1.3");
        Application app = RuntimeEnvironment.getApplication();
        GardenApkUpdater.INSTANCE.requestRefresh(app, true);
        Object state = null;
        for (int i = 0; i < 200 && !((state = GardenApkUpdater.INSTANCE.getStateFlow().getValue()) instanceof DownloadedState); i++) {
            Thread.sleep(50);
        }
        assertEquals(new DownloadedState(3, "1.3"), state);
        assertTrue(new File(app.getFilesDir(), "garden-apk/garden-3.apk").isFile());
        assertTrue(server.requests.get(0).startsWith("/api/v1/garden-apk/latest?platform=android"));
    }

    /** The update server unreachable: the check ends as a failed download, not stuck at checking. */
    @Test
    public void anUnreachableServerEndsTheCheckAsFailed() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort(); // nothing listens there once it is closed
        }
        System.setProperty("orchard.garden", "http://127.0.0.1:" + port);
        try {
            GardenApkUpdater.INSTANCE.requestRefresh(RuntimeEnvironment.getApplication(), true);
            Object state = null;
            for (int i = 0; i < 200 && !((state = GardenApkUpdater.INSTANCE.getStateFlow().getValue()) instanceof FailedState); i++) {
                Thread.sleep(50);
            }
            assertEquals(new FailedState(UpdateFailure.DOWNLOAD), state);
        } finally {
            System.clearProperty("orchard.garden");
        }
    }
}
