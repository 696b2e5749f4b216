package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.control.ControlHost;
import app.orchard.tv.MainActivity;
import app.orchard.tv.guard.HomeGuardService;

import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remote.ControlServer;

/** The diagnostics report as the parent's web admin serves it from the started launcher. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsReportTest {
    /** Also before: a server left running by another test class serves that test's application. */
    @Before
    @After
    public void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    @Test
    public void adminServesTheReportWithAddressesRedacted() throws Exception {
        System.setProperty("orchard.control.port", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
        Logger.log("connected to 192.168.1.20:8080/tcp via aa:bb:cc:dd:ee:ff");
        // The guard's accessibility service is switched on.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_accessibility_services", "app.orchard.tv/app.orchard.tv.guard.HomeGuardService");
        // The guard is bound three times (onServiceConnected is the system's to call, hence by reflection).
        java.lang.reflect.Method connect = HomeGuardService.class.getDeclaredMethod("onServiceConnected");
        connect.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
            connect.invoke(guard.get());
            guard.destroy();
        }
        ControlServer server = ControlHost.server;
        String url = "http://127.0.0.1:" + server.getListeningPort() + "/" + server.token + "/api/diagnostics";
        Future<String> reply = Executors.newSingleThreadExecutor().submit(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            c.getInputStream().transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        });
        // Not idling the main looper meanwhile: FrameStats, which the report starts, posts a frame callback every frame.
        String report = reply.get(30, TimeUnit.SECONDS);
        assertTrue(report.startsWith("### PlanYourTV diagnostics"));
        assertTrue(report.contains("**Device profile**"));
        assertTrue(report.contains("connected to <ip>:<port>/tcp via <mac>"));
        assertFalse(report.contains("192.168.1.20"));
        assertTrue(report.contains("revivals in 10 min=3 or more"));
        assertTrue(report.contains("Home Guard  enabled=true"));
    }

    /**
     * The diag switch that the adb switchboard saved turns the log file on at the next start; a
     * second start (the activity made again) writes the earlier lines only once.
     */
    @Test
    public void savedDiagSwitchWritesTheLogFileFromTheStart() throws Exception {
        System.setProperty("orchard.control.port", "0");
        RuntimeEnvironment.getApplication().getSharedPreferences("system", 0).edit().putBoolean("diag", true).commit();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Robolectric.buildActivity(MainActivity.class).setup();
            Logger.log("a line after the start");
            String text = "";
            for (int i = 0; i < 200 && !text.contains("a line after the start"); i++) {
                Thread.sleep(100);
                text = Logger.logFile.exists() ? new String(java.nio.file.Files.readAllBytes(Logger.logFile.toPath()), StandardCharsets.UTF_8) : "";
            }
            assertTrue(text.startsWith("-- earlier in this process:"));
            assertEquals(1, text.split("-- earlier in this process:", -1).length - 1);
            assertTrue(text.contains("a line after the start"));
        } finally {
            Logger.logFile = null;
        }
    }

    @Test
    public void screenOffIsRecordedForThisBoot() {
        System.setProperty("orchard.control.port", "0");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(BootTimeTracker.wasScreenOffSince(RuntimeEnvironment.getApplication(), -1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BootTimeTracker.wasScreenOffSince(RuntimeEnvironment.getApplication(), -1));
    }
}
