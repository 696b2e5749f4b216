/*
 * Supplies, for the step number given at construction, either a Boolean answer about installed
 * packages, recent binding or accessibility settings, or a new helper object tied to the service.
 * Package checks ask the package manager for each name, catch any failure, and report presence
 * unless the stored value is a Result.Failure. Helper steps build a new Handler on the service's
 * handler thread or a new observer bound to service.handler on every call. Callers must know which
 * kind they built to cast the returned Object, and the default kind brings this app's home back
 * and returns Unit.
 */
package app.policy3;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import app.orchard.tv.guard.HomeGuardService;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Answers one of the guard service's checks or builds one of its helpers, picked by kind.
public final class GuardCheckSupplier implements Function0 {
    /**
     * Selects the branch in invoke; the returned type depends on it, Boolean for checks and a
     * helper object otherwise.
     */
    public final int kind;
    public final HomeGuardService service;

    public GuardCheckSupplier(HomeGuardService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        HomeGuardService service = this.service;
        switch (this.kind) {
            case 0:
                // Since && binds tighter than ||, the answer is true when the first package is
                // installed without the second, or when the third is installed.
                return Boolean.valueOf(HomeGuardService.isPackageInstalled(service, "com.cvte.factory.at") && !HomeGuardService.isPackageInstalled(service, "com.tianci.system") || HomeGuardService.isPackageInstalled(service, "com.yunos.tv.homeshell"));
            case 1: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                Object packageInfo;
                try {
                    packageInfo = service.getPackageManager().getPackageInfo("com.tcl.settings", 0);
                } catch (Throwable th) {
                    // Any throwable from getPackageInfo, including a name not found, is caught and
                    // passed to r0.c_2.r; the package counts as present unless the stored value is
                    // a Result.Failure.
                    packageInfo = r0.c_2.r(th);
                }
                return Boolean.valueOf(!(packageInfo instanceof Result.Failure));
            }
            case 2: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                Object packageInfo;
                try {
                    packageInfo = service.getPackageManager().getPackageInfo("com.xiaomi.mitv.settings", 0);
                } catch (Throwable th) {
                    packageInfo = r0.c_2.r(th);
                }
                return Boolean.valueOf(!(packageInfo instanceof Result.Failure));
            }
            case 3: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                boolean present = false;
                // At SDK 30 and below the package is never probed and the answer is always false.
                if (Build.VERSION.SDK_INT > 30) {
                    Object packageInfo;
                    try {
                        packageInfo = service.getPackageManager().getPackageInfo("com.mitv.tvhome", 0);
                    } catch (Throwable th) {
                        packageInfo = r0.c_2.r(th);
                    }
                    if (!(packageInfo instanceof Result.Failure)) {
                        present = true;
                    }
                }
                return Boolean.valueOf(present);
            }
            case 4: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Each call builds a new Handler on the looper of the service's handler thread.
                return new Handler(((HandlerThread) service.handlerThread.getValue()).getLooper());
            }
            case 5: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                // Up to API 23: is another enabled accessibility service asking to filter key events?
                if (Build.VERSION.SDK_INT <= 23) {
                    ComponentName ownName = new ComponentName(service, HomeGuardService.class);
                    String enabled = Settings.Secure.getString(service.getContentResolver(), "enabled_accessibility_services");
                    // The setting string, empty when unset, is passed to f4.h_2.M0 with ':', and
                    // each piece that unflattens to a ComponentName is kept; pieces that do not
                    // parse are skipped.
                    Iterable parts = f4.h_2.M0(enabled == null ? "" : enabled, new char[]{':'}, 6);
                    ArrayList<ComponentName> enabledNames = new ArrayList<>();
                    for (String part : (Iterable<String>) parts) {
                        ComponentName name = ComponentName.unflattenFromString(part);
                        if (name != null) {
                            enabledNames.add(name);
                        }
                    }
                    Set enabledSet = I3.p_2.i1(enabledNames);
                    AccessibilityManager manager = (AccessibilityManager) D0.c_2.t(service, AccessibilityManager.class);
                    List installed;
                    if (manager != null) {
                        installed = manager.getInstalledAccessibilityServiceList();
                    } else {
                        installed = null;
                    }
                    // A missing AccessibilityManager or a null list both give an empty list, so
                    // the answer is false.
                    if (installed == null) {
                        installed = EmptyList.INSTANCE;
                    }
                    if (!installed.isEmpty()) {
                        for (AccessibilityServiceInfo info : (List<AccessibilityServiceInfo>) installed) {
                            ComponentName name = ComponentName.unflattenFromString(info.getId());
                            // This service itself is skipped, and a candidate must pass I3.p_2.A0
                            // against the enabled set before its flag and capability bits are
                            // tested.
                            if (!Intrinsics.areEqual(name, ownName) && I3.p_2.A0((Iterable) enabledSet, name)) {
                                int flags = info.flags;
                                // The first service with bit 0x20 set, bit 1 clear and capability
                                // bit 8 set decides the answer true; no further services are
                                // checked.
                                if ((flags & 0x20) != 0 && (flags & 1) == 0 && (info.getCapabilities() & 8) != 0) {
                                    return Boolean.TRUE;
                                }
                            }
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 6: {
                Handler handler = service.handler;
                // Each of these kinds builds a new observer bound to the service and its main
                // handler; nothing is reused between calls.
                return new TimeChangeObserver(service, handler);
            }
            case 7: {
                Handler handler = service.handler;
                return new RunningPackageObserver(service, handler);
            }
            case 8: {
                Handler handler = service.handler;
                return new PolicyObserver(service, handler);
            }
            case 9: {
                Handler handler = service.handler;
                return new SettingsObserver(service, handler);
            }
            case 10: {
                List<Long> list = HomeGuardService.bootRecheckDelays;
                List packages = I3.n_2.s0(new String[]{"com.mitv.tvhome", "com.xiaomi.mitv.systemui"});
                boolean anyInstalled = false;
                // The probe stops at the first listed package that resolves, so true means at
                // least one of the two is installed.
                if (!packages.isEmpty()) {
                    Iterator it = packages.iterator();
                    while (it.hasNext()) {
                        String packageName = (String) it.next();
                        Object packageInfo;
                        try {
                            packageInfo = service.getPackageManager().getPackageInfo(packageName, 0);
                        } catch (Throwable th) {
                            packageInfo = r0.c_2.r(th);
                        }
                        if (!(packageInfo instanceof Result.Failure)) {
                            anyInstalled = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(anyInstalled);
            }
            case 11: {
                List<String> packages = HomeGuardService.launcherPackages;
                boolean anyInstalled = false;
                // Same probe over the service's static launcher package list, returning true at
                // the first installed launcher package.
                if (packages == null || !packages.isEmpty()) {
                    Iterator it = packages.iterator();
                    while (it.hasNext()) {
                        String packageName = (String) it.next();
                        Object packageInfo;
                        try {
                            packageInfo = service.getPackageManager().getPackageInfo(packageName, 0);
                        } catch (Throwable th) {
                            packageInfo = r0.c_2.r(th);
                        }
                        if (!(packageInfo instanceof Result.Failure)) {
                            anyInstalled = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(anyInstalled);
            }
            case 12:
                // True only within the first second after binding, e.g. boundAt 5000 and now 5600
                // gives 600, so true.
                return Boolean.valueOf(SystemClock.uptimeMillis() - service.boundAt < 1000);
            default:
                HomeGuardService.bringAerialHome(service, false, 3);
                return Unit.INSTANCE;
        }
    }
}
