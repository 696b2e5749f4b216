/*
 * Starts picking an app out of a home folder when a press reports the app, its bounds and the grab
 * point. e() acts only while the folderPkg delegate is null, so a second press during an active
 * pick changes nothing. It then records the bounds, package, folder name, app and grab, sets
 * picking to true and pickMoved to false, and sets both the pick index and the drop index to -1.
 * The pick position is the bounds' left edge for x and, for y, the top plus the scroll value plus
 * the lift offset, packed into one long. The outcome is logged through Logger2.
 */
package app.home;

import app.launcher.AppEntry;
import app.diagnostics.Logger2;

import j$.util.concurrent.ConcurrentHashMap;

public final class HomeFolderPickHandler implements W3.f_2 {
    public final String $folderName;
    public final m.c_2 $scroll;
    public final O.a0_2 $folderPkg$delegate;
    public final O.a0_2 $pickBounds$delegate;
    public final O.a0_2 $pickIndex$delegate;
    public final O.a0_2 $folderName$delegate;
    public final O.a0_2 $pickApp$delegate;
    public final O.a0_2 $pickGrab$delegate;
    public final O.a0_2 $picking$delegate;
    public final O.a0_2 $dropIndex$delegate;
    public final O.a0_2 $pickMoved$delegate;
    public final O.Q0_2 $liftOffset$delegate;
    public final O.a0_2 $pickPos$delegate;

    public HomeFolderPickHandler(String folderName, m.c_2 scroll, O.a0_2 folderPkg, O.a0_2 pickBounds, O.a0_2 pickIndex,
            O.a0_2 folderNameState, O.a0_2 pickApp, O.a0_2 pickGrab, O.a0_2 picking, O.a0_2 dropIndex,
            O.a0_2 pickMoved, O.Q0_2 liftOffset, O.a0_2 pickPos) {
        this.$folderName = folderName;
        this.$scroll = scroll;
        this.$folderPkg$delegate = folderPkg;
        this.$pickBounds$delegate = pickBounds;
        this.$pickIndex$delegate = pickIndex;
        this.$folderName$delegate = folderNameState;
        this.$pickApp$delegate = pickApp;
        this.$pickGrab$delegate = pickGrab;
        this.$picking$delegate = picking;
        this.$dropIndex$delegate = dropIndex;
        this.$pickMoved$delegate = pickMoved;
        this.$liftOffset$delegate = liftOffset;
        this.$pickPos$delegate = pickPos;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        AppEntry appEntry = (AppEntry) obj;
        g0.c_2 bounds = (g0.c_2) obj2;
        g0.b_2 grab = (g0.b_2) obj3;
        X3.j_2.e("app", appEntry);
        String str = appEntry.packageName;
        X3.j_2.e("bounds", bounds);
        O.a0_2 folderPkg = this.$folderPkg$delegate;
        if (((String) folderPkg.getValue()) == null) {
            this.$pickBounds$delegate.setValue(bounds);
            folderPkg.setValue(str);
            this.$pickIndex$delegate.setValue(-1);
            String folderName = this.$folderName;
            this.$folderName$delegate.setValue(folderName);
            this.$pickApp$delegate.setValue(appEntry);
            // Stores a new g0.b_2 built from the grab's packed value rather than the argument
            // object itself.
            this.$pickGrab$delegate.setValue(new g0.b_2(grab.a));
            this.$picking$delegate.setValue(Boolean.TRUE);
            HomeScreenKt.setIndex(-1, this.$dropIndex$delegate);
            this.$pickMoved$delegate.setValue(Boolean.FALSE);
            float left = bounds.a;
            float top = bounds.b;
            m.c_2 scroll = this.$scroll;
            // Worked example: with top 120 and scroll 300, y is 420; a lift of 16 then makes
            // liftedY 436.
            float y = ((Number) scroll.e()).floatValue() + top;
            O.Q0_2 lift = this.$liftOffset$delegate;
            float liftedY = HomeScreenKt.getLift(lift) + y;
            // x in the high 32 bits, y in the low 32 bits
            long longPack = Float.floatToRawIntBits(liftedY) & 0xffffffffL | (long) Float.floatToRawIntBits(left) << 32;
            O.a0_2 pickPos = this.$pickPos$delegate;
            // pos below is read back through the pickPos delegate, so the log shows the value as
            // stored.
            HomeScreenKt.setPosition(pickPos, longPack);
            ConcurrentHashMap pending = Logger2.throttleTimes;
            String pos = g0.b_2.h(((g0.b_2) pickPos.getValue()).a);
            Object scrollValue = scroll.e();
            float floatValue = ((Number) lift.getValue()).floatValue();
            Logger2.log(y1.a_2.e("home folder pick pkg=", str, " folder=", folderName, " grab=").append(grab)
                    .append(" bounds=").append(bounds).append(" pos=").append(pos).append(" scroll=")
                    .append(scrollValue).append(" lift=").append(floatValue).toString());
        }
        // Returns H3.n_2.a whether or not a pick started.
        return H3.n_2.a;
    }
}
