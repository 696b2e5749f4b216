/*
 * Decides whether a scoped token may be used, given the expected scope, the editor token bound to
 * it and the current time j. evaluate purges records expired at j, looks the token up, checks the
 * scope by reference, then compares editor-token digests in constant time. validate and redeem run
 * evaluate under the instance lock. An instance also remembers, by digest, the last tokens handed
 * to the parent's web page.
 */
package app.melnovan;

import app.checks.Checks;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import text.regex.StringUtils;

public final class TokenStore {

	public static final TokenStore INSTANCE = new TokenStore(0);
	public static final LinkedHashMap records = new LinkedHashMap();
	/** Digests of the tokens handed to the parent's web page through add, newest last, at most capacity. */
	public final LinkedHashSet<String> issued = new LinkedHashSet<>();
	public final int capacity;

	public TokenStore(int capacity) {
		this.capacity = capacity;
	}

	/** Remembers a handed-out token by its digest; the oldest is dropped past capacity. */
	public final synchronized void add(String token) {
		try {
			issued.add(TokenUtils.sha256Hex(token));
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		Iterator it = issued.iterator();
		while (issued.size() > capacity && it.hasNext()) {
			it.next();
			it.remove();
		}
	}

	public static void addDefault(TokenStore store, String token) {
		store.add(token);
	}

	public static AccessResult evaluate(String str, Constants constants, String str2, long j) throws IOException, NoSuchAlgorithmException {
		// A null or blank token gives REQUIRED before any purge or lookup.
		if (str == null || StringUtils.isBlank(str)) {
			return AccessResult.REQUIRED;
		}
		Iterator it = records.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Checks.checkNotNullParameter("<destruct>", entry);
			Object value = entry.getValue();
			Checks.checkNotNullExpressionValue("component2(...)", value);
			// A record that expires exactly at j counts as expired.
			if (((TokenRecord) value).expiresAtMs <= j) {
				it.remove();
			}
		}
		// Records are keyed by the hash of the token.
		TokenUtils tokenUtils = TokenUtils.INSTANCE;
		TokenRecord tokenRecord = (TokenRecord) records.get(TokenUtils.sha256Hex(str));
		// EXPIRED covers three cases: a record that lapsed and was purged, a token that was never
		// stored, and an editor token whose digest does not match.
		AccessResult accessResult = AccessResult.EXPIRED;
		if (tokenRecord == null) {
			return accessResult;
		}
		if (tokenRecord.scope != constants) {
			return AccessResult.SCOPE;
		}
		return TokenUtils.constantTimeEquals(tokenRecord.editorDigest, TokenUtils.sha256Hex(str2)) ? AccessResult.OK : accessResult;
	}

	public final synchronized AccessResult validate(String str, Constants constants, String str2, long j) throws IOException, NoSuchAlgorithmException {
		Checks.checkNotNullParameter("editorToken", str2);
		return evaluate(str, constants, str2, j);
	}

	// Like validate, but a successful check consumes the record.
	public final synchronized AccessResult redeem(String str, Constants constants, String str2, long j) throws IOException, NoSuchAlgorithmException {
		Checks.checkNotNullParameter("editorToken", str2);
		AccessResult evaluate = evaluate(str, constants, str2, j);
		// The record is removed only on OK. REQUIRED, SCOPE and EXPIRED results leave it in place,
		// and str is never null once OK has been returned.
		if (evaluate == AccessResult.OK && str != null) {
			LinkedHashMap linkedHashMap = records;
			TokenUtils tokenUtils = TokenUtils.INSTANCE;
			linkedHashMap.remove(TokenUtils.sha256Hex(str));
		}
		return evaluate;
	}

	public final synchronized void clear() {
		records.clear();
	}
}
