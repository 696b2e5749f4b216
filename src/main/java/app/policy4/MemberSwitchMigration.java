/*
 * One-time migration of member-switch protection, tracked by the per_member_migrated flag in
 * prefs. migratePerMemberSettings does nothing until prefs is set. Once the flag is written, it
 * clears legacyGuardActive. While the legacy guard is active, it first needs a successful
 * FamilyManager refresh. isMemberUnlocked prefers SwitchProtectionStore's setting after that store
 * reports migration, then the legacy guard, then the member's own default.
 */
package app.policy4;

import android.content.SharedPreferences;
import android.util.Log;

import app.policy.FamilyMember;
import app.policy.PolicyStore;
import app.policy2.FamilyManager;
import app.policy2.UiState;

import java.util.LinkedHashMap;

/* Moves the member-switch settings to per-member storage once. */
public final class MemberSwitchMigration {
    public static SharedPreferences prefs;
    public static boolean legacyGuardActive;
    public static final MemberSwitchMigration instance = new MemberSwitchMigration();
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static void migratePerMemberSettings() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            if (sharedPreferences.getBoolean("per_member_migrated", false)) {
                legacyGuardActive = false;
                return;
            }
            if (legacyGuardActive) {
                // A refresh happens only if FamilyManager's state is ready and its primary store
                // is valid now, checked under the FamilyManager lock. Otherwise the flag stays
                // unwritten and a later call tries again.
                boolean refreshed = false;
                FamilyManager familyManager = FamilyManager.instance;
                synchronized (familyManager) {
                    if (((UiState) FamilyManager.state.getValue()).ready) {
                        PolicyStore policyStore = FamilyManager.primaryStore;
                        if (policyStore != null && policyStore.loadFamilyState() instanceof app.policy.LoadedDocument) {
                            familyManager.refreshState();
                            refreshed = true;
                        }
                    }
                }
                if (!refreshed) {
                    Log.w("MemberSwitchAuth", "legacy member-switch migration failed; keeping the old guard");
                    return;
                }
            }
            Object committed;
            try {
                // commit writes synchronously and returns whether it succeeded; false or a thrown
                // error leaves legacyGuardActive unchanged, so the next call repeats the attempt.
                committed = sharedPreferences.edit().putBoolean("per_member_migrated", true).commit();
            } catch (Throwable e) {
                committed = r0.c_2.r(e);
            }
            Boolean bool2 = Boolean.FALSE;
            if ((Boolean) (committed instanceof H3.i_2 ? bool2 : committed)) {
                legacyGuardActive = false;
            }
        }
    }

    public static boolean isMemberUnlocked(FamilyMember familyMember) {
        SwitchProtectionStore switchProtectionStore = SwitchProtectionStore.INSTANCE;
        if (SwitchProtectionStore.migrated) {
            return !SwitchProtectionStore.config.required;
        }
        // While the legacy guard remains active, every member counts as unlocked regardless of its
        // default.
        if (legacyGuardActive) {
            return true;
        }
        return !familyMember.switchPinRequired;
    }
}
