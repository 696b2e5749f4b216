/*
 * Owns the parent's local web admin: start creates the ControlServer once with this TV's access
 * token and port and starts it, after loading the stores its routes read and installing the
 * command bridge that the admin's routes and the kids-wallpaper pages work through. The token is
 * random, kept in the "control_server" preferences, and is the first path segment of every admin
 * URL. The port is the system property orchard.control.port, by default 8765 (0 picks a free
 * one).
 */
package app.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.bridge.CommandBridge;
import app.flow.TvUtils;
import app.kids.KidsModeState;
import app.melnovan.MelnoVanAdmin;
import app.melnovan.ParentWebAccess;
import app.policy.SwitchProtection;
import app.policy4.LockStore;
import app.policy4.SwitchProtectionStore;
import app.policy4.VisibilityStore;
import app.weather.WeatherRepository;
import kids.KidsSettings;
import parental.ParentalControl;
import remote.AppEnvironment;
import remote.ControlServer;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class ControlHost {
    public static volatile ControlServer server;

    private static final String ALPHABET = "abcdefghjkmnpqrstuvwxyz23456789";

    private ControlHost() {
    }

    public static synchronized ControlServer start(Context context) {
        ControlServer running = server;
        if (running != null && running.isAlive()) return running;
        Context app = context.getApplicationContext();
        TvUtils.appContext = app;
        // The stores the admin's routes read and change, each loaded once.
        KidsModeState.load(app);
        KidsSettings.init(app);
        AppEnvironment.ensureInit(app);
        WeatherRepository.init(app);
        // The web page's source and system-entry visibility and switch protection are saved in these
        // preferences and read back here, in the form they were saved in (exempt days joined with
        // commas; the protection only once its "migrated" marker is stored); the family actions
        // read the application context.
        VisibilityStore.prefs = app.getSharedPreferences("visibility", 0);
        VisibilityStore.visibleState.setValue(VisibilityStore.prefs.getBoolean("visible", true));
        LockStore.prefs = app.getSharedPreferences("lock", 0);
        LockStore.visibleFlow.setValue(LockStore.prefs.getBoolean("visible", true));
        SharedPreferences protection = SwitchProtectionStore.prefs = app.getSharedPreferences("switch_protection", 0);
        if (protection.getBoolean("migrated", false)) {
            List<Integer> days = new ArrayList<>();
            for (String day : protection.getString("exempt_days", "").split(",")) if (!day.isEmpty()) days.add(Integer.valueOf(day));
            SwitchProtectionStore.config = new SwitchProtection(protection.getBoolean("required", false), days,
                    protection.getInt("exempt_start_minute", 540), protection.getInt("exempt_end_minute", 900));
            SwitchProtectionStore.migrated = true;
            SwitchProtectionStore.configState.setValue(SwitchProtectionStore.config);
        }
        ParentalControl.appContext = app;
        ParentWebAccess.install(CommandBridge.INSTANCE);
        MelnoVanAdmin.provider = CommandBridge.INSTANCE;
        ControlServer created = new ControlServer(app, token(app), Integer.getInteger("orchard.control.port", 8765));
        try {
            created.start(5000, true);
        } catch (IOException e) {
            Log.w("ControlHost", "web admin could not start", e);
            return null;
        }
        ControlServer.instance = created;
        server = created;
        return created;
    }

    /** The stored access token, made on first use: 24 characters from the token alphabet. */
    public static String token(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("control_server", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 24; i++) sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            token = sb.toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
