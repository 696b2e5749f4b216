/*
 * Holds the single switch-protection config in three places: in memory, in configState for
 * observers, and in SharedPreferences. saveConfig writes every field plus a migrated marker in one
 * commit. migrate builds a config from member records once, and replaces the in-memory copies only
 * after that write succeeds.
 */
package app.policy4;

import app.family.FamilySupportKt;
import app.policy.AccountStatus;
import app.policy.FamilyMember;
import app.policy.SwitchProtection;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class SwitchProtectionStore {
    public static final SwitchProtectionStore INSTANCE = new SwitchProtectionStore();
    public static volatile SwitchProtection config = new SwitchProtection(15, false);
    public static final k4.H_2 configState = k4.y_2.b(config);
    public static final k4.t_2 configFlow = new k4.t_2(configState);
    public static volatile boolean migrated;
    public static SharedPreferences prefs;

    public static boolean saveConfig(SharedPreferences sharedPreferences, SwitchProtection switchProtection) {
        Object result;
        try {
            // Exempt days are joined with commas. "migrated" is written in the same commit, so the
            // config and the marker are stored together or not at all.
            result = Boolean.valueOf(sharedPreferences.edit().putBoolean("required", switchProtection.required).putString("exempt_days", I3.p_2.M0(switchProtection.exemptDays, ",", null, null, null, 62)).putInt("exempt_start_minute", switchProtection.exemptStartMinute).putInt("exempt_end_minute", switchProtection.exemptEndMinute).putBoolean("migrated", true).commit());
        } catch (Throwable th) {
            result = r0.c_2.r(th);
        }
        if (result instanceof H3.i_2) {
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }

    // One-time migration of the legacy per-member guard settings into a single protection config.
    public final synchronized boolean migrate(List list, boolean z) {
        boolean z2;
        List list2;
        SwitchProtection switchProtection;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            return false;
        }
        // Once migrated is set, later calls succeed without rereading the members.
        if (migrated) {
            return true;
        }
        ArrayList filter = new ArrayList();
        // For example, with z false, an active guarded member A, an active unguarded B and an
        // inactive guarded C, only A reaches protectionFromMembers.
        for (Object obj : list) {
            if (((FamilyMember) obj).status == AccountStatus.ACTIVE) {
                filter.add(obj);
            }
        }
        // With z true, every active member counts and a config is always built. Otherwise only
        // guarded active members count, and only if at least one exists.
        if (z) {
            z2 = true;
        } else {
            z2 = false;
            for (Object obj : filter) {
                if (((FamilyMember) obj).switchPinRequired) {
                    z2 = true;
                    break;
                }
            }
        }
        if (z) {
            list2 = filter;
        } else {
            list2 = new ArrayList();
            for (Object obj : filter) {
                if (((FamilyMember) obj).switchPinRequired) {
                    list2.add(obj);
                }
            }
        }
        if (z2) {
            switchProtection = FamilySupportKt.protectionFromMembers(list2);
        } else {
            switchProtection = null;
        }
        if (switchProtection == null) {
            // Fallback used when no member qualifies or protectionFromMembers returns null; it is
            // built with z2 as its boolean argument.
            switchProtection = new SwitchProtection(14, z2);
        }
        if (!saveConfig(sharedPreferences, switchProtection)) {
            // On a failed write the in-memory config and the migrated flag stay unchanged, so a
            // later call tries again.
            Log.w("SwitchProtection", "migration write failed; keeping legacy enforcement");
            return false;
        }
        config = switchProtection;
        migrated = true;
        configState.k(null, switchProtection);
        return true;
    }
}
