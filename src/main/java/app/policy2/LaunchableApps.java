/*
 * Turns installed apps into icon bitmaps, PNG bytes and a sorted list of InstalledApp records,
 * using the package manager. loadAppIconPng builds on loadAppIcon, and both return null instead of
 * throwing. getLaunchableApps gathers launcher activities across three categories and drops the
 * app's own package and an exclusion set. It keeps packages that have a launch intent and readable
 * package info, then sorts them by lowercase label.
 */
package app.policy2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import H3.Failure;
import I3.n_2;
import I3.t_2;
import X3.Intrinsics;
import text.regex.h_2;
import r0.ResultUtils;

public final class LaunchableApps {
    /**
     * Draws the icon into a new square bitmap of side i; with i = 96 that is 96 × 96 ARGB_8888
     * pixels at 4 bytes each, or 36,864 bytes. An unknown package or any throwable yields null.
     */
    public static Bitmap loadAppIcon(Context context, String str, int i) {
        Object obj;
        Drawable applicationIcon;
        Bitmap bitmapCreateBitmap;
        try {
            applicationIcon = context.getPackageManager().getApplicationIcon(str);
            Intrinsics.d("getApplicationIcon(...)", applicationIcon);
            bitmapCreateBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
            obj = bitmapCreateBitmap;
            Intrinsics.d("createBitmap(...)", obj);
            try {
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                applicationIcon.setBounds(0, 0, i, i);
                applicationIcon.draw(canvas);
            } catch (Throwable th2) {
                // The bitmap is recycled before rethrowing so a half-drawn one does not keep its
                // pixel memory; the outer catch then turns the error into null.
                bitmapCreateBitmap.recycle();
                throw th2;
            }
        } catch (Throwable th) {
            obj = ResultUtils.r(th);
        }
        if (obj instanceof Failure) {
            obj = null;
        }
        return (Bitmap) obj;
    }

    /**
     * Returns PNG bytes of the icon, or null when there is no icon, encoding throws, or the size
     * check rejects it; 65,536 bytes is the largest size kept.
     */
    public static byte[] loadAppIconPng(Context context, String packageName, int i) {
        Intrinsics.e("context", context);
        Intrinsics.e("packageName", packageName);
        Object objR;
        try {
            Bitmap appIcon = loadAppIcon(context, packageName, i);
            if (appIcon == null) {
                objR = null;
            } else {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    appIcon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    objR = bytes;
                    Intrinsics.b(objR);
                    // Empty or oversized images are dropped
                    if (bytes.length == 0 || bytes.length > 65536) {
                        objR = null;
                    }
                } finally {
                    // Recycled in finally, so the bitmap never leaves this method whether encoding
                    // succeeds or not.
                    appIcon.recycle();
                }
            }
        } catch (Throwable th) {
            objR = ResultUtils.r(th);
        }
        if (objR instanceof Failure) {
            objR = null;
        }
        return (byte[]) objR;
    }

    public static ArrayList getLaunchableApps(Context context, Set set) {
        Object packageInfo;
        Intrinsics.e("context", context);
        PackageManager packageManager = context.getPackageManager();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Order matters: putIfAbsent keeps the first ResolveInfo per package, so a package with
        // both leanback and plain launcher activities keeps the leanback one, and the map keeps
        // first-seen order.
        String[] categories = {"android.intent.category.LEANBACK_LAUNCHER", "android.intent.category.LAUNCHER", "android.intent.category.APPSTORE_LAUNCHER"};
        for (String category : (List<String>) n_2.s0(categories)) {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory(category), 0);
            Intrinsics.d("queryIntentActivities(...)", activities);
            Iterator<ResolveInfo> it2 = activities.iterator();
            while (it2.hasNext()) {
                ResolveInfo resolveInfo = it2.next();
                linkedHashMap.putIfAbsent(resolveInfo.activityInfo.packageName, resolveInfo);
            }
        }
        // Without an explicit exclusion set, the home launchers are excluded
        if (set.isEmpty()) {
            // HOME activities are gathered by package name and replace the empty set used by the
            // filter below.
            List<ResolveInfo> homeActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0);
            Intrinsics.d("queryIntentActivities(...)", homeActivities);
            HashSet hashSet = new HashSet();
            Iterator<ResolveInfo> it3 = homeActivities.iterator();
            while (it3.hasNext()) {
                hashSet.add(it3.next().activityInfo.packageName);
            }
            set = hashSet;
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            ResolveInfo resolveInfo = (ResolveInfo) entry.getValue();
            // Skips this app's own package and excluded packages, then requires either a normal or
            // a leanback launch intent.
            if (!Intrinsics.a(str, context.getPackageName()) && !set.contains(str)) {
                if (packageManager.getLaunchIntentForPackage(str) != null || packageManager.getLeanbackLaunchIntentForPackage(str) != null) {
                    try {
                        // A package whose info cannot be read becomes null and is left out of the
                        // list.
                        packageInfo = packageManager.getPackageInfo(str, 0);
                    } catch (Throwable th) {
                        packageInfo = ResultUtils.r(th);
                    }
                    if (packageInfo instanceof Failure) {
                        packageInfo = null;
                    }
                    PackageInfo packageInfo2 = (PackageInfo) packageInfo;
                    if (packageInfo2 != null) {
                        Object obj;
                        try {
                            obj = h_2.W0(resolveInfo.activityInfo.loadLabel(packageManager).toString()).toString();
                        } catch (Throwable th2) {
                            obj = ResultUtils.r(th2);
                        }
                        if (obj instanceof Failure) {
                            // A label that fails to load becomes empty; whenever h_2.C0 holds for
                            // the label, the package name is used instead.
                            obj = "";
                        }
                        String strW0 = (String) obj;
                        if (h_2.C0(strW0)) {
                            strW0 = str;
                        }
                        // The third value XORs the version code (the long form from API 28, the
                        // int field before) with lastUpdateTime; version 5 updated at 1000 gives 5
                        // ^ 1000 = 1005, so it depends on both.
                        arrayList.add(new InstalledApp(str, strW0, (Build.VERSION.SDK_INT >= 28 ? packageInfo2.getLongVersionCode() : packageInfo2.versionCode) ^ packageInfo2.lastUpdateTime, null));
                    }
                }
            }
        }
        // OrderingComparator kind 3 compares labels lowercased with Locale.ROOT, so case alone
        // never changes the order.
        t_2.w0(arrayList, new OrderingComparator(3));
        return arrayList;
    }
}
