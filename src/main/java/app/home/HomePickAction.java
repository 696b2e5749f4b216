/*
 * Starts holding one home item when it is picked, as a two-argument callback that receives a token
 * and a grab position. It claims the shared drag state only while no key is held. It writes the
 * item's package name, index, token and grab point into the state holders it was given, then sets
 * the drag position to the item's slot offset. The rest of the work builds one diagnostic line
 * from the grid metrics, scroll value and lift and sends it to Logger2.log. All state lives in
 * holders passed to the constructor, so this object owns none of it.
 */
package app.home;

import app.diagnostics.Logger2;
import app.launcher.AppEntry;
import app.config.ViewConfig;

import j$.util.concurrent.ConcurrentHashMap;

public final class HomePickAction implements W3.e_2 {
    public final AppEntry key;
    public final int index;
    public final GridLayoutMetrics layout;
    public final int columns;
    public final int itemCount;
    public final float tileWidth;
    public final float tileHeight;
    public final float gap;
    public final m.c_2 scroller;
    public final float maxScroll;
    public final boolean inGrid;
    public final O.a0_2 homeKey;
    public final O.a0_2 slotState;
    public final O.a0_2 grabState;
    public final O.a0_2 slotIndexState;
    public final O.a0_2 grabbedFlag;
    public final O.a0_2 moveState;
    public final W0.c_2 tileState;
    public final O.a0_2 dragState;
    public final O.Q0_2 gridState;

    /**
     * Only references are captured, and the holders are read and written on each call, so changes
     * made by other code show up on the next call.
     */
    public HomePickAction(AppEntry appEntry, int i, GridLayoutMetrics gridLayoutMetrics, int i2, int i3, float f, float f2, float f3, m.c_2 animatable, float f4, boolean z, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, W0.c_2 density, O.a0_2 mutableState7, O.Q0_2 state) {
        this.key = appEntry;
        this.index = i;
        this.layout = gridLayoutMetrics;
        this.columns = i2;
        this.itemCount = i3;
        this.tileWidth = f;
        this.tileHeight = f2;
        this.gap = f3;
        this.scroller = animatable;
        this.maxScroll = f4;
        this.inGrid = z;
        this.homeKey = mutableState;
        this.slotState = mutableState2;
        this.grabState = mutableState3;
        this.slotIndexState = mutableState4;
        this.grabbedFlag = mutableState5;
        this.moveState = mutableState6;
        this.tileState = density;
        this.dragState = mutableState7;
        this.gridState = state;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        String packageName = this.key.packageName;
        g0.c_2 token = (g0.c_2) obj;
        g0.b_2 grab = (g0.b_2) obj2;
        // A non-null key means an item is already held, so a second pick changes nothing and
        // returns at once.
        if (this.homeKey.getValue() == null) {
            this.slotState.setValue(token);
            this.homeKey.setValue(packageName);
            int index = this.index;
            this.grabState.setValue(Integer.valueOf(index));
            // Stores a new wrapper around the grab's packed value rather than the incoming object.
            this.slotIndexState.setValue(new g0.b_2(grab.a));
            this.grabbedFlag.setValue(true);
            // Resets moveState to -1, the sentinel that the home callbacks also write for
            // dragIndex and mergeHover.
            this.moveState.setValue(-1);
            int itemCount = this.itemCount;
            GridLayoutMetrics layout = this.layout;
            boolean inGrid = this.inGrid;
            W0.c_2 density = this.tileState;
            // The log below computes the slot offset again with the same arguments, so the stored
            // position and the logged slot always agree.
            long slotOffset = HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, index);
            float spacingX = layout.ch;
            HomeScreenKt.setPackedPosition(this.dragState, slotOffset);
            ConcurrentHashMap concurrentHashMap = Logger2.throttleTimes;
            String slot = g0.b_2.h(HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, index));
            String tileW = W0.f_2.c(layout.cw);
            String tileH = W0.f_2.c(spacingX);
            String cellH = W0.f_2.c(spacingX + ViewConfig.labelHeight);
            // columns must be above zero for the row count below; with 10 items and 4 columns it
            // gives (10 + 3) / 4 = 3 rows.
            int columns = this.columns;
            // Number of rows needed for all items, rounded up
            int rows = (itemCount + columns - 1) / columns;
            String screenW = W0.f_2.c(this.tileWidth);
            String screenH = W0.f_2.c(this.tileHeight);
            String nav = W0.f_2.c(this.gap);
            String topRowY = W0.f_2.c(layout.yoff);
            String restY = W0.f_2.c(layout.scrollPaddingBottom);
            String pitchY = W0.f_2.c(layout.rowH);
            // The scroller value is read as an Object and appended as it is, so the log shows its
            // own toString form.
            Object scroll = this.scroller.e();
            float lift = HomeScreenKt.liftValue(this.gridState);
            StringBuilder builder = B1.f_2.p("home pick key=", packageName, " index=", index, " slot=");
            builder.append(slot);
            builder.append(" grab=");
            builder.append(grab);
            builder.append(" tile=");
            B1.f_2.B(builder, tileW, "x", tileH, " cellH=");
            builder.append(cellH);
            builder.append(" cols=");
            builder.append(columns);
            builder.append(" rows=");
            builder.append(rows);
            builder.append(" screen=");
            builder.append(screenW);
            builder.append("x");
            B1.f_2.B(builder, screenH, " nav=", nav, " topRowY=");
            B1.f_2.B(builder, topRowY, " restY=", restY, " pitchY=");
            Logger2.log(builder.append(pitchY).append(" scroll=").append(scroll).append(" maxScroll=").append(this.maxScroll).append(" lift=")
                    .append(lift).append(" oneRow=true inGrid=").append(inGrid).toString());
        }
        return H3.n_2.a;
    }
}
