/*
 * Base of the media-store results (Ok, Busy, NotFound, NoSpace, ...) that PolicyMediaStore's
 * setters and deletes return; readStreamBytes reads a stream to its end; isSelectKey tells the
 * remote keys that select. withClick / withOnDismiss make a scrim or backdrop clickable without
 * indication; withPointerInput / cardBackground keep taps on a card from reaching the scrim.
 */
package app.brightness;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BrightnessControls {

    public static byte[] readStreamBytes(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(8192, in.available()));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) >= 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    /** Copies everything left in in to out; the caller closes both. */
    public static long copyStream(InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
            total += n;
        }
        return total;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The TV's own home activity (the system app that answers CATEGORY_HOME besides this
     * launcher), or null when there is none.
     */
    public static android.content.ComponentName findHomepageComponent(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        android.content.Intent home = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_HOME);
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(home, 0)) {
            android.content.pm.ActivityInfo activity = info.activityInfo;
            if (!activity.packageName.equals(context.getPackageName())
                    && (activity.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new android.content.ComponentName(activity.packageName, activity.name);
            }
        }
        return null;
    }

    /** Whether a key selects on a remote: the D-pad centre or an enter key. */
    public static boolean isSelectKey(android.view.KeyEvent event) {
        int code = event.getKeyCode();
        return code == android.view.KeyEvent.KEYCODE_DPAD_CENTER || code == android.view.KeyEvent.KEYCODE_ENTER
                || code == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    public static a0.p_2 withClick(a0.Modifier modifier, Object onClick) {
        return P.L_2.Y(modifier, onClick);
    }

    public static a0.p_2 withOnDismiss(a0.Modifier modifier, Object onDismiss) {
        return P.L_2.Y(modifier, onDismiss);
    }

    public static a0.p_2 withPointerInput(a0.Modifier modifier) {
        return modifiers.ModifierExtensions.blockClicks(modifier);
    }

    /**
     * The home's status line: the message the view model shows for a few seconds after a change
     * (updateViewMessage), or nothing while there is none.
     */
    public static void StatusHeader(app.sync.HomeViewModel viewModel, O.s_2 composer, int changed) {
        String message = viewModel.getStartupItem();
        composer.c0(-1105377414);
        if (message != null) {
            C.k0_2.b(message, P.L_2.X(a0.m_2.a, "status-header"), null, null, 2, false, 2, 0, composer, 0, 0);
        }
        composer.q(false);
    }

    /** The app menu's panel: clicks on it stay on it instead of reaching the dimmed backdrop. */
    public static a0.p_2 placeholder(a0.Modifier modifier) {
        return modifiers.ModifierExtensions.blockClicks(modifier);
    }

    /** A popup's panel: clicks on it stay on it instead of reaching the dimmed backdrop. */
    public static a0.p_2 panel(a0.Modifier modifier) {
        return modifiers.ModifierExtensions.blockClicks(modifier);
    }

    /**
     * A focusable TV surface holding content (P.L_2.t); bit 2 of defaults leaves it enabled, the
     * caller's other defaults (shape, focus properties, description) stay null.
     */
    public static void surface(Object onClick, a0.Modifier modifier, boolean enabled, f0.s_2 focusRequester,
            float focusedScale, Object shape, Object focusProperties, String description, Object content,
            O.Composer composer, int changed, int defaults) {
        P.L_2.t(onClick, modifier, (defaults & 4) != 0 || enabled, focusRequester, focusedScale, shape, focusProperties,
                description, content, composer, changed, defaults);
    }
}
