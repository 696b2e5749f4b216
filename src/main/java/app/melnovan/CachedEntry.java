/*
 * Cache slot that pairs a name with its MelnoVanSubject payload; lastUsedMs is the only mutable
 * field.
 */
package app.melnovan;

public final class CachedEntry {

	public final String name;
	public final MelnoVanSubject payload;
	public long lastUsedMs;

	public CachedEntry(String str, MelnoVanSubject jsonWriter, long j) {
		this.name = str;
		this.payload = jsonWriter;
		this.lastUsedMs = j;
	}
}
