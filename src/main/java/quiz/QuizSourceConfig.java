/*
 * Holds whether a quiz source is enabled, which SourceType it uses, two version counters and an
 * update time. The no-argument constructor gives an enabled LOCAL config with all numbers 0. copy
 * derives a new config from an old one under a mask, and toJson writes the five fields to a
 * JSONObject with the source name lowercased.
 */
package quiz;

import app.text.BuilderHelpers;
import X3.Intrinsics;
import java.util.Locale;
import org.json.JSONObject;

public final class QuizSourceConfig {
    public final boolean enabled;
    public final SourceType source;
    public final long configVersion;
    public final long localVersion;
    public final long updatedAt;

    public QuizSourceConfig() {
        this(true, SourceType.LOCAL, 0L, 0L, 0L);
    }

    public QuizSourceConfig(boolean enabled, SourceType source, long configVersion, long localVersion, long updatedAt) {
        Intrinsics.e("source", source);
        this.enabled = enabled;
        this.source = source;
        this.configVersion = configVersion;
        this.localVersion = localVersion;
        this.updatedAt = updatedAt;
    }

    /**
     * enabled and updatedAt always come from the arguments. Bits 2 and 8 keep the old source and
     * localVersion; bit 4 keeps configVersion, and without it configVersion becomes 0, since no
     * new value is passed. Example: mask 2 | 4 keeps source and configVersion and takes
     * localVersion from the argument.
     */
    public static QuizSourceConfig copy(QuizSourceConfig config, boolean enabled, SourceType source, long localVersion, long updatedAt, int mask) {
        SourceType newSource;
        long newConfigVersion;
        long newLocalVersion;
        if ((mask & 2) != 0) {
            newSource = config.source;
        } else {
            newSource = source;
        }
        if ((mask & 4) != 0) {
            newConfigVersion = config.configVersion;
        } else {
            newConfigVersion = 0;
        }
        if ((mask & 8) != 0) {
            newLocalVersion = config.localVersion;
        } else {
            newLocalVersion = localVersion;
        }
        long newUpdatedAt = updatedAt;
        Intrinsics.e("source", newSource);
        return new QuizSourceConfig(enabled, newSource, newConfigVersion, newLocalVersion, newUpdatedAt);
    }

    /**
     * source is written as "local" or "cloud"; Locale.ROOT keeps that lowercasing independent of
     * the device locale.
     */
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject()
                    .put("enabled", this.enabled)
                    .put("source", this.source.name().toLowerCase(Locale.ROOT))
                    .put("configVersion", this.configVersion)
                    .put("localVersion", this.localVersion)
                    .put("updatedAt", this.updatedAt);
            Intrinsics.d("put(...)", json);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads what toJson writes; null for null or malformed text or an unknown source name.
     */
    public static QuizSourceConfig parseSourceConfig(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            SourceType source = SourceType.valueOf(json.getString("source").toUpperCase(Locale.ROOT));
            return new QuizSourceConfig(json.getBoolean("enabled"), source, json.optLong("configVersion", 0L),
                    json.optLong("localVersion", 0L), json.optLong("updatedAt", 0L));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSourceConfig)) {
            return false;
        }
        QuizSourceConfig other = (QuizSourceConfig) obj;
        if (this.enabled != other.enabled) {
            result = false;
        } else if (this.source != other.source) {
            result = false;
        } else if (this.configVersion != other.configVersion) {
            result = false;
        } else if (this.localVersion != other.localVersion) {
            result = false;
        } else if (this.updatedAt != other.updatedAt) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 1231 and 1237 are the values Boolean.hashCode gives for true and false. The enabled hash is
     * multiplied by 31 and the source hash added, then the three longs are folded in as (int)(v ^
     * (v >>> 32)), each step times 31.
     */
    @Override
    public int hashCode() {
        int enabledHash;
        if (this.enabled) {
            enabledHash = 1231;
        } else {
            enabledHash = 1237;
        }
        int hash = this.source.hashCode();
        long configVersion = this.configVersion;
        long localVersion = this.localVersion;
        long updatedAt = this.updatedAt;
        return ((((((hash + (enabledHash * 31)) * 31) + ((int) (configVersion ^ (configVersion >>> 32)))) * 31) + ((int) (localVersion ^ (localVersion >>> 32)))) * 31) + ((int) (updatedAt ^ (updatedAt >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuizSourceConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", configVersion=");
        sb.append(this.configVersion);
        BuilderHelpers.A(sb, ", localVersion=", this.localVersion, ", updatedAt=");
        return BuilderHelpers.n(sb, this.updatedAt, ")");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original Throwable is thrown as is; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
