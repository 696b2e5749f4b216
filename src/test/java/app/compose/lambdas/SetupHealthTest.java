package app.compose.lambdas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.control.ControlHost;
import app.orchard.tv.MainActivity;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.ControlServer;

/** The setup health check (DeviceHelper.collectSetupState) as the web admin serves it from the started launcher. */
@RunWith(RobolectricTestRunner.class)
public class SetupHealthTest {
    @After
    public void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    @Test
    public void launcherIsHomeButTheUnboundGuardIsReported() throws Exception {
        System.setProperty("orchard.control.port", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
        ControlServer server = ControlHost.server;
        String url = "http://127.0.0.1:" + server.getListeningPort() + "/" + server.token + "/api/setup";
        Future<String> reply = Executors.newSingleThreadExecutor().submit(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            c.getInputStream().transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        });
        JSONObject status = new JSONObject(reply.get(30, TimeUnit.SECONDS)).getJSONObject("status");
        assertTrue(status.getBoolean("homeReady"));
        assertFalse(status.getBoolean("guardRunning"));
        assertFalse(status.getBoolean("setupComplete"));
        assertTrue(status.getJSONArray("issues").toString().contains("\"guard\""));
    }
}
