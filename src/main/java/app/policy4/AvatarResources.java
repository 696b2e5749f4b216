/*
 * Chooses a drawable id for a family member's role and reads a member's avatar file from local
 * storage. Role lookup goes through RoleAliases.normalizeRole, and file lookup goes through
 * IdValidator and AvatarFiles. Both methods fall back quietly, to a default id or to null, instead
 * of failing.
 */
package app.policy4;

import android.content.Context;

import app.policy.FamilyMember;
import app.policy.IdValidator;
import app.policy2.AvatarFiles;
import app.policy2.RoleAliases;
import checks.Intrinsics;
import core.Failure;
import files.FileUtils;
import results.ResultUtils;

import java.io.File;
import java.io.IOException;

/**
 * Maps a member's role to an avatar resource and loads local avatar files.
 */
public abstract class AvatarResources {
    public static final int NONE;

    static {
        NONE = 0;
        int state = AvatarFiles.version;
    }

    /** Unknown roles fall back to the boy avatar. */
    public static int avatarResId(String role) {
        int state = AvatarFiles.version;
        String key = RoleAliases.normalizeRole(role);
        // normalizeRole may return null. That case is treated as "boy", which has no case of its
        // own, so it reaches the same fallback id as any unmatched role.
        if (key == null) {
            key = "boy";
        }
        switch (key) {
            case "dad":
                return 2131034114;
            case "mom":
                return 2131034118;
            case "girl":
                return 2131034115;
            case "grandma":
                return 2131034116;
            case "grandpa":
                return 2131034117;
            default:
                break;
        }
        // Shared by "boy", by a null role and by every role not listed above.
        return 2131034113;
    }

    /**
     * Loads avatar bytes from the member's local file when valid; returns null when reading fails.
     */
    public static byte[] loadAvatarBytes(Context context, FamilyMember member) throws IOException {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("member", member);
        int state = AvatarFiles.version;
        String avatarFile = member.avatarImage;
        Object none = null;
        // The path must be non-null and pass isSafePath before it is resolved; otherwise null is
        // returned without touching the disk.
        if (avatarFile != null && IdValidator.isSafePath(avatarFile)) {
            File file = AvatarFiles.resolveAvatarFile(context, avatarFile);
            // A missing file or a directory also yields null.
            if (file != null && file.isFile()) {
                Object bytes;
                try {
                    bytes = FileUtils.readBytes(file);
                } catch (Throwable e) {
                    bytes = ResultUtils.createFailure(e);
                }
                // A read error is captured as a Failure and turned into null, so callers see null
                // rather than an exception from readBytes.
                return (byte[]) (!(bytes instanceof Failure) ? bytes : none);
            }
        }
        return null;
    }
}
