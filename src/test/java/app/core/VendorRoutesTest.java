/*
 * Checks how vendor settings pages are looked up by maker and brand: a known maker without the
 * route reports why, a route whose activity is missing or not exported is unavailable, and a
 * present exported one is opened.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class VendorRoutesTest {
    @Test
    public void opensTheVendorsAutostartPageAndAnswersAMissingRouteAsUnavailable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        // The HUAWEI profile has no power-save route, so open answers with the failure and the
        // manual steps to show instead.
        assertEquals(new UnavailableRoute(RouteFailure.NO_PROFILE_ROUTE,
                        Arrays.asList("Phone Manager > App launch: set the launcher to Manage manually")),
                VendorRoutes.open(app, RouteKey.POWER_SAVE));

        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Redmi");
        ComponentName autostart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Before the activity is registered with the package manager, the route cannot resolve.
        assertEquals(RouteFailure.ROUTE_NOT_RESOLVABLE, ((UnavailableRoute) VendorRoutes.resolve(app, RouteKey.AUTOSTART)).reason);
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(autostart);
        // A registered but non-exported activity resolves yet is reported as not launchable.
        activity.exported = false;
        assertEquals(RouteFailure.ROUTE_NOT_LAUNCHABLE, ((UnavailableRoute) VendorRoutes.resolve(app, RouteKey.AUTOSTART)).reason);
        activity.exported = true;
        assertTrue(VendorRoutes.open(app, RouteKey.AUTOSTART) instanceof AvailableRoute);
        // open really starts the activity, not just reports it as available.
        assertEquals(autostart, shadowOf(app).getNextStartedActivity().getComponent());
        // A device of the vendor known by its brand alone gets the vendor's route too.
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("POCO");
        assertTrue(VendorRoutes.resolve(app, RouteKey.AUTOSTART) instanceof AvailableRoute);
        // A maker the catalogue does not name gets the generic profile's route.
        ShadowBuild.setBrand("Acme");
        // The generic profile's power-save route does not resolve here.
        assertEquals(RouteFailure.ROUTE_NOT_RESOLVABLE, ((UnavailableRoute) VendorRoutes.resolve(app, RouteKey.POWER_SAVE)).reason);
    }
}
