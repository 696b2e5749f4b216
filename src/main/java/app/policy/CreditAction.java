/*
 * Runs one of three actions, chosen by kind, through a single method a. Kinds 0 and 1 take a
 * FruitAccountSnapshot and return either an OkAccount around a rebuilt snapshot or a
 * RejectedByError with a reason. They build a new entry list instead of editing account.entries.
 * Any other kind takes a draw-cache scope and draws a bitmap of the entryId text. That bitmap is
 * rendered once per text and pixel size and kept in StatusBanner.cache.
 */
package app.policy;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.background.DrawLambda2;
import app.family.FamilySupportKt;
import app.graphics.StatusBanner;
import X3.j_2;

import java.util.ArrayList;
import java.util.Iterator;

// kind 0 voids a pending exchange entry, 1 commits it, otherwise draws the cached text bitmap
public final class CreditAction implements W3.c_2 {
    public final int kind;
    /**
     * The entry id in the account cases, and the text to render in the drawing case.
     */
    public final String entryId;
    /**
     * Passed to FruitAccountSnapshot.copy in the account cases and to DrawLambda2 in the drawing case.
     */
    public final long value;

    public CreditAction(long value, String str, int i) {
        this.kind = i;
        this.entryId = str;
        this.value = value;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        final long j = this.value;
        final String str = this.entryId;
        switch (i) {
            case 0:
                FruitAccountSnapshot account = (FruitAccountSnapshot) obj;
                j_2.e("it", account);
                j_2.e("entryId", str);
                Iterator<FruitEntry> iterator = account.entries.iterator();
                Object firstMatch = null;
                // The lookup stops at the first entry whose id equals entryId, and only that entry
                // is checked. The rebuild loop below still restatuses every entry with a matching
                // id.
                while (true) {
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (!j_2.a(((FruitEntry) next).id, str)) {
                            continue;
                        }
                        firstMatch = next;
                    }
                    break;
                }

                FruitEntry fruitEntry = (FruitEntry) firstMatch;
                // Checks run in a fixed order: missing entry, then wrong kind, then already void,
                // then not pending.
                if (fruitEntry == null) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_FOUND);
                }

                if (fruitEntry.kind != FruitEntryKind.EXCHANGE) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_CREDIT);
                }

                FruitEntryStatus voidStatus = FruitEntryStatus.VOID;
                // Voiding an already void entry succeeds and returns the same snapshot, so the
                // balance is not reduced twice.
                if (fruitEntry.status == voidStatus) {
                    return new OkAccount(account);
                }

                if (fruitEntry.status != FruitEntryStatus.PENDING) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_PENDING);
                }

                // Takes the pending amount back out of the available balance and caps the result
                // at 99999900. For example, 1500 available with a 500 entry gives 1000.
                long newAvailable =
                    Math.min(account.availableFruitHundredths - fruitEntry.fruitHundredths, 99999900L);
                Iterable<FruitEntry> list = account.entries;
                ArrayList<FruitEntry> updatedEntries = new ArrayList<>(I3.q_2.t0(list, 10));

                Iterator<FruitEntry> entryIterator = list.iterator();
                while (entryIterator.hasNext()) {
                    FruitEntry next = entryIterator.next();
                    if (j_2.a(next.id, str)) {
                        next = FruitEntry.withStatus(next, voidStatus);
                    }
                    updatedEntries.add(next);
                }

                FruitAccountSnapshot updatedAccount =
                    FruitAccountSnapshot.copy(account, newAvailable, 0, j, updatedEntries, null, null, 102);

                return new OkAccount(updatedAccount);

            case 1:
                FruitAccountSnapshot snapshot = (FruitAccountSnapshot) obj;
                j_2.e("it", snapshot);
                j_2.e("entryId", str);
                Iterator<FruitEntry> entryIterator2 = snapshot.entries.iterator();
                Object found = null;
                while (entryIterator2.hasNext()) {
                    Object next = entryIterator2.next();
                    if (j_2.a(((FruitEntry) next).id, str)) {
                        found = next;
                        break;
                    }
                }
                FruitEntry fruitEntry2 = (FruitEntry) found;
                if (fruitEntry2 == null) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_FOUND);
                }
                if (fruitEntry2.kind != FruitEntryKind.EXCHANGE) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_CREDIT);
                }
                FruitEntryStatus committed = FruitEntryStatus.COMMITTED;
                // Committing twice returns the snapshot unchanged. Unlike voiding, this case
                // computes no new available balance.
                if (fruitEntry2.status == committed) {
                    return new OkAccount(snapshot);
                }
                if (fruitEntry2.status != FruitEntryStatus.PENDING) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_PENDING);
                }
                Iterable<FruitEntry> iterable2 = snapshot.entries;
                ArrayList arrayList = new ArrayList(I3.q_2.t0(iterable2, 10));
                Iterator<FruitEntry> iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    FruitEntry entry = iterator2.next();
                    if (j_2.a(entry.id, str)) {
                        entry = FruitEntry.withStatus(entry, committed);
                    }
                    arrayList.add(entry);
                }
                return new OkAccount(FruitAccountSnapshot.copy(snapshot, 0L, 0, j, arrayList, null, null, 103));

            default:

                e0.d_2 scope = (e0.d_2) obj;
                j_2.e("$this$drawWithCache", scope);
                // The scope size holds two float bit patterns, width in the high 32 bits and
                // height in the low 32. Each is rounded and raised to at least 1, so an empty area
                // still gets a 1x1 bitmap.
                int targetWidth = FamilySupportKt.roundFloatToInt(Float.intBitsToFloat((int) (scope.i.d() >> 32)));
                if (targetWidth < 1) {
                    targetWidth = 1;
                }
                int targetHeight = FamilySupportKt.roundFloatToInt(Float.intBitsToFloat((int) (scope.i.d() & 0xFFFFFFFFL)));
                if (targetHeight < 1) {
                    targetHeight = 1;
                }
                Integer width = targetWidth;
                Integer height = targetHeight;
                // Cached per text and pixel size, so the same text at a new size is rendered
                // again.
                H3.l_2 cacheKey = new H3.l_2(str, width, height);
                LruCache bitmapCache = StatusBanner.cache;
                h0.g_2 cachedBitmap = (h0.g_2) bitmapCache.get(cacheKey);
                if (cachedBitmap == null) {
                    // render at double size, then scale down for smoother edges
                    h0.g_2 imageBitmap = h0.p_2.f(targetWidth * 2, targetHeight * 2, 0, 28);
                    j0.b_2 drawScope = new j0.b_2();
                    W0.d_2 density = O0.m_2.b();
                    h0.c_2 canvas = h0.p_2.a(imageBitmap);
                    // Packs the target size the same way the scope size was unpacked above. The
                    // draw scope therefore sees targetWidth by targetHeight while drawing into the
                    // double-size bitmap, which the 2.0 scale below fills.
                    long packedSize = (long) Float.floatToRawIntBits(targetWidth) << 32 | Float.floatToRawIntBits(targetHeight) & 0xFFFFFFFFL;

                    j0.a_2 drawParams = drawScope.i;
                    // The four previous draw parameters are saved here and put back after drawing,
                    // so drawScope is left as it was found.
                    W0.c_2 oldDensity = drawParams.a;
                    W0.m_2 oldLayout = drawParams.b;
                    h0.r oldCanvas = drawParams.c;
                    long oldSize = drawParams.d;

                    drawParams.a = density;
                    drawParams.b = W0.m_2.Ltr;
                    drawParams.c = canvas;
                    drawParams.d = packedSize;

                    canvas.m();
                    B2.k_2 drawContext = drawScope.j;
                    long savedSize = drawContext.C();
                    drawContext.w().m();

                    try {
                        ((app.graphics.V_2) drawContext.j_3).v(2.0F, 2.0F, 0L);
                        StatusBanner.drawTo(drawScope, str, h0.t_2.c);
                    } catch (Throwable e) {
                        e1.b_2.I(drawContext, savedSize);
                        throw e;
                    }

                    drawContext.w().i();
                    drawContext.R(savedSize);
                    canvas.i();

                    drawParams.a = oldDensity;
                    drawParams.b = oldLayout;
                    drawParams.c = oldCanvas;
                    drawParams.d = oldSize;

                    // The filter flag set to true smooths the downscale from the double-size
                    // render to the target size.
                    Bitmap scaled = Bitmap.createScaledBitmap(h0.h_2.a(imageBitmap), targetWidth, targetHeight, true);
                    j_2.d("createScaledBitmap(...)", scaled);

                    // Copies into an immutable ARGB_8888 bitmap and then recycles both the scaled
                    // bitmap and the double-size source. Only the copy stays alive, and it goes
                    // into the cache.
                    Bitmap copied = scaled.copy(Bitmap.Config.ARGB_8888, false);
                    scaled.recycle();
                    h0.h_2.a(imageBitmap).recycle();

                    j_2.b(copied);
                    cachedBitmap = new h0.g_2(copied);
                    bitmapCache.put(cacheKey, cachedBitmap);
                }

                // Cache hits and fresh renders both end here, with value handed to DrawLambda2
                // together with the bitmap.
                return scope.a(new DrawLambda2(cachedBitmap, j, 2));
        }
    }
}
