/*
 * Builds fixed intent lists and known package-name sets for dialer, messaging and contacts apps,
 * and maps them to package names through resolvePackages. For each intent, resolvePackages asks
 * the PackageManager which activity would handle it and collects the owning package in intent
 * order. Only when no intent yields a package does it check the matching fallback set for
 * installed packages. The lists and sets are built once in the static initializer.
 */
package app.garden;

import collect.ArrayUtils;
import collect.CollectionUtils2;
import collect.ListUtils;
import outcome.Failure;
import outcome.Result;
import app.drag.child.PolicyHelpers;
import checks.Intrinsics;
import results.ResultUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class DefaultApps {
    /**
     * One DIAL intent with a bare tel: URI; resolving it names whichever app would handle a dial
     * request.
     */
    public static final List dialIntents = PolicyHelpers.singletonListOf(new Intent("android.intent.action.DIAL", Uri.parse("tel:")));
    /**
     * Volatile, so a set stored by one thread is visible to readers on other threads without
     * locking.
     */
    public static volatile LinkedHashSet cachedPackages;
    public static final Set contactsPackages;
    public static final List contactsIntents;
    public static final Set dialerPackages;
    public static final Set messagingPackages;
    public static final List smsIntents;

    static {
        // Two routes to a messaging app: a SENDTO with a bare smsto: URI and a launcher MAIN
        // intent in the APP_MESSAGING category; list order sets result order.
        Intent smsTo = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        Intent messagingApp = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MESSAGING");
        Intrinsics.checkNotNullExpressionValue("addCategory(...)", messagingApp);
        smsIntents = ArrayUtils.toList(new Intent[]{smsTo, messagingApp});
        // Contacts are looked up through two VIEW URIs plus the APP_CONTACTS category, so an app
        // that answers only one of them is still collected.
        Intent peopleView = new Intent(
                "android.intent.action.VIEW", Uri.parse("content://contacts/people/"));
        Intent contactsView = new Intent(
                "android.intent.action.VIEW", Uri.parse("content://com.android.contacts/contacts"));
        Intent contactsApp = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CONTACTS");
        Intrinsics.checkNotNullExpressionValue("addCategory(...)", contactsApp);
        contactsIntents = ArrayUtils.toList(new Intent[]{peopleView, contactsView, contactsApp});
        // Fallback names, tried only when no intent resolves; some names are in both the dialer
        // and contacts sets, so one installed package can be the fallback for both kinds.
        dialerPackages = CollectionUtils2.setOf(new String[]{"com.android.dialer",
                "com.google.android.dialer", "com.samsung.android.dialer", "com.android.contacts",
                "com.huawei.contacts", "com.hihonor.contacts"});
        messagingPackages = CollectionUtils2.setOf(new String[]{"com.android.mms",
                "com.android.messaging", "com.google.android.apps.messaging",
                "com.samsung.android.messaging", "com.huawei.mms", "com.hihonor.mms"});
        contactsPackages = CollectionUtils2.setOf(new String[]{"com.android.contacts",
                "com.google.android.contacts", "com.samsung.android.app.contacts",
                "com.huawei.contacts", "com.hihonor.contacts"});
    }

    /**
     * Resolves the packages handling the given intents; if none resolve, falls back to
     * whichever of the known packages are installed.
     */
    public static LinkedHashSet resolvePackages(PackageManager packageManager, String kind, List intents, Set fallbackPackages) {
        // Keeps first-seen order and drops repeats: if both SMS intents resolve to the same
        // package, the set holds it once.
        LinkedHashSet packages = new LinkedHashSet<>();
        for (Intent intent : (List<Intent>) intents) {
            String resolved = null;
            Object packageName;
            // Any throwable from resolveActivity is caught and stored as a failure value, so one
            // bad intent does not stop the rest.
            try {
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0x10000);
                if (resolveInfo != null) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        packageName = activityInfo.packageName;
                    } else {
                        packageName = null;
                    }
                } else {
                    packageName = null;
                }
            } catch (Throwable th) {
                packageName = ResultUtils.createFailure(th);
            }
            // A failure is logged with the intent action and then reset to null, so that intent
            // adds nothing, just as a null ResolveInfo or activityInfo does.
            Throwable error = Result.exceptionOrNull(packageName);
            if (error != null) {
                String action = intent.getAction();
                String message = error.getMessage();
                Log.w("PhoneEssentialApps", "cannot resolve " + kind + " for " + action + ": " + message);
            }
            if (packageName instanceof Failure) {
                packageName = null;
            }
            String name = (String) packageName;
            if (name != null) {
                // Empty names are skipped; only non-empty package names reach the set.
                if (name.length() > 0) {
                    resolved = name;
                }
                if (resolved != null) {
                    packages.add(resolved);
                }
            }
        }
        // A single resolved package skips the fallbacks entirely.
        if (packages.isEmpty()) {
            for (Object candidate : fallbackPackages) {
                String pkgName = (String) candidate;
                Object installed;
                try {
                    // Any throwable here, including the one thrown for a package that is not
                    // installed, counts as not installed; additions follow the fallback set's
                    // iteration order.
                    packageManager.getPackageInfo(pkgName, 0);
                    installed = Boolean.TRUE;
                } catch (Throwable th) {
                    installed = ResultUtils.createFailure(th);
                }
                if (installed instanceof Failure) {
                    installed = Boolean.FALSE;
                }
                if ((Boolean) installed) {
                    packages.add(candidate);
                }
            }
            // An empty set is still returned, never null; the log level tells whether nothing was
            // found or a fallback was used.
            if (packages.isEmpty()) {
                Log.w("PhoneEssentialApps", "no " + kind + " app resolved");
            } else {
                Log.i("PhoneEssentialApps", kind + " app not resolvable; using installed fallback(s) " + ListUtils.joinToString(packages));
            }
        }
        return packages;
    }
}
