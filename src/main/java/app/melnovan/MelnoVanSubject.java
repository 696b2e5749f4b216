/*
 * Immutable value describing a subject by storage key, display name and whether it is
 * cloud-backed, with equality, hashing and text form built over all three fields.
 */
package app.melnovan;

import app.text.BuilderHelpers;

import runtime.Intrinsics;

public final class MelnoVanSubject {
    public final String storageKey;
    public final String name;
    public final boolean cloud;

    public MelnoVanSubject(String storageKey, String name, boolean cloud) {
        super();
        Intrinsics.checkNotNullParameter("storageKey", storageKey);
        this.storageKey = storageKey;
        this.name = name;
        this.cloud = cloud;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MelnoVanSubject)) return false;
        MelnoVanSubject s = (MelnoVanSubject) other;
        // Equal only when key, name and cloud flag all match, so a local and a cloud subject with
        // the same key and name are different.
        return Intrinsics.areEqual(storageKey, s.storageKey) && Intrinsics.areEqual(name, s.name) && cloud == s.cloud;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag adds
        // to the hash just as a boxed Boolean would.
        return BuilderHelpers.combineHash(storageKey.hashCode() * 31, 31, name) + (cloud ? 1231 : 1237);
    }

    public final String toString() {
        return BuilderHelpers.builderOf("MelnoVanSubject(storageKey=", storageKey, ", name=", name, ", cloud=").append(cloud).append(")").toString();
    }
}
