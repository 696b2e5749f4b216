/*
 * Keeps short-lived editor grants in one shared, insertion-ordered map keyed by a random
 * 48-character hex string. issueGrant holds the map to at most 32 grants right after it adds one,
 * and each new grant is valid for one hour. isGrantValid looks a key up and checks its expiry,
 * media id and kind, and revokeGrant drops every grant of an editor token. The static methods lock
 * INSTANCE, which is the same monitor the synchronized instance methods use when they are called
 * on INSTANCE.
 */
package app.melnovan;

import app.checks.Checks;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GrantRegistry {

	public static final GrantRegistry INSTANCE = new GrantRegistry();
	public static final char[] HEX_DIGITS;
	public static final LinkedHashMap grants;
	public static final SecureRandom random;

	static {
		char[] charArray = "0123456789abcdef".toCharArray();
		Checks.checkNotNullExpressionValue("toCharArray(...)", charArray);
		HEX_DIGITS = charArray;
		grants = new LinkedHashMap();
		random = new SecureRandom();
	}

	public static boolean isGrantValid(String str, String str2, String str3) {
		GrantRegistry grantRegistry = INSTANCE;
		long currentTimeMillis = System.currentTimeMillis();
		synchronized (grantRegistry) {
			if (str.length() == 0) {
				return false;
			}
			LinkedHashMap linkedHashMap = grants;
			EditorGrant editorGrant = (EditorGrant) linkedHashMap.get(str);
			if (editorGrant == null) {
				return false;
			}
			// An expired grant is removed when it is looked up, so stale keys disappear even when
			// no new grant is issued.
			if (editorGrant.expiresAtMs <= currentTimeMillis) {
				linkedHashMap.remove(str);
				return false;
			}
			boolean z = editorGrant.mediaId.equals(str2) && editorGrant.kind.equals(str3);
			return z;
		}
	}

	public static String issueGrant(int i, String str, String str2) {
		GrantRegistry grantRegistry = INSTANCE;
		long currentTimeMillis = System.currentTimeMillis();
		// The kind is "media" when (i & 8) is nonzero and "audio" otherwise.
		String str3 = (i & 8) != 0 ? "media" : "audio";
		synchronized (grantRegistry) {
			Checks.checkNotNullParameter("editorToken", str);
			// Drop expired grants, then evict the oldest until fewer than 32 remain.
			Iterator it = grants.entrySet().iterator();
			while (it.hasNext()) {
				if (((EditorGrant) ((Map.Entry) it.next()).getValue()).expiresAtMs <= currentTimeMillis) {
					it.remove();
				}
			}
			while (true) {
				LinkedHashMap linkedHashMap = grants;
				if (linkedHashMap.size() < 32) {
					break;
				}
				Iterator it2 = linkedHashMap.keySet().iterator();
				if (it2.hasNext()) {
					it2.next();
					it2.remove();
				} else {
					break;
				}
			}
			// The grant key is 24 random bytes, hex-encoded.
			byte[] bArr = new byte[24];
			random.nextBytes(bArr);
			char[] cArr = new char[48];
			int i2 = 0;
			for (int i3 = 0; i3 < 24; i3++) {
				byte b = bArr[i3];
				int i4 = i2 * 2;
				char[] cArr2 = HEX_DIGITS;
				// Masking with 255 undoes sign extension. Byte 0xA7 is -89, yet (0xA7 & 255) >>> 4
				// gives 10, the index of 'a', and & 0xf gives 7.
				cArr[i4] = cArr2[(b & 255) >>> 4];
				cArr[i4 + 1] = cArr2[b & 0xf];
				i2++;
			}
			String str4 = new String(cArr);
			grants.put(str4, new EditorGrant(str, str2, str3, currentTimeMillis + 3600000));
			return str4;
		}
	}

	public final synchronized void clear() {
		grants.clear();
	}

	public final synchronized void revokeGrant(String str) {
		if (str == null || str.length() == 0) {
			return;
		}
		Iterator it = grants.entrySet().iterator();
		while (it.hasNext()) {
			if (Checks.areEqual(((EditorGrant) ((Map.Entry) it.next()).getValue()).editorToken, str)) {
				it.remove();
			}
		}
	}
}
