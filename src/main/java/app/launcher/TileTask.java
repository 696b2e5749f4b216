/*
 * One suspendable block class serves six tasks, chosen by label. Label 0 writes a TileData to its
 * tile file through a temporary file. Label 1 assembles policy and tile lists into name/value
 * pairs. Labels 2 and 3 only check the incoming result. Label 4 sets a flag and calls a callback
 * for an image that has no picture yet. The default label starts two child coroutines in the given
 * scope. f starts a run by having k copy the task with the new continuation and then calling p
 * with the unit value, so k must carry every argument over, because p reads them only from the
 * copy's fields.
 */
package app.launcher;

import O.a0_2;

import P.M_2;

import android.graphics.Bitmap;
import android.util.Log;

import app.home.DrawerLambda;

import app.sync.HomeViewModel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.policy5.MediaKind;

import app.policy.PolicyUiState;

import z0.f0_2;

public final class TileTask extends O3.i_2 implements W3.e_2 {
    /**
     * Selects the branch in f, k and p; any value outside 0 to 4 runs the default branch.
     */
    public final int label;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Filled either by the second constructor (labels 1 and 4) or, after creation, by k with the
     * scope passed to f (labels 0, 2, 3 and default).
     */
    public Object arg4;

    /**
     * Used by labels whose fifth value arrives later through k.
     */
    public TileTask(Object arg0, Object arg1, Object arg2, Object arg3, M3.c_2 continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Used by labels 1 and 4, whose extra value is known at creation; note that arg4 comes first
     * here.
     */
    public TileTask(Object arg4, Object arg0, Object arg1, Object arg2, Object arg3, M3.c_2 continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg4 = arg4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 cont = (M3.c_2) continuation;
        // Every label does the same thing here: it makes a fresh copy through k and resumes it
        // with unit.
        switch (this.label) {
            case 0:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
            case 1:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
            case 2:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
            case 3:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
            case 4:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
            default:
                return ((TileTask) k(cont, coroutineScope)).p(H3.n_2.a);
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        switch (this.label) {
            case 0: {
                // The casts fix the argument types that p reads back: three Strings and a
                // TileData.
                TileTask tileTask = new TileTask((String) this.arg0, (String) this.arg1, (String) this.arg2, (TileData) this.arg3, continuation, 0);
                tileTask.arg4 = obj;
                return tileTask;
            }
            case 1:
                return new TileTask((PolicyUiState) this.arg4, (List) this.arg0, (List) this.arg1, (List) this.arg2, (HomeViewModel) this.arg3, continuation, 1);
            case 2: {
                TileTask tileTask2 = new TileTask((a0_2) this.arg0, (a0_2) this.arg1, (a0_2) this.arg2, (f0.s_2) this.arg3, continuation, 2);
                tileTask2.arg4 = obj;
                return tileTask2;
            }
            case 3: {
                TileTask tileTask3 = new TileTask((a0_2) this.arg0, (f0.s_2) this.arg1, (f0.s_2) this.arg2, (a0_2) this.arg3, continuation, 3);
                tileTask3.arg4 = obj;
                return tileTask3;
            }
            case 4:
                return new TileTask((MediaKind) this.arg4, (W3.a_2) this.arg0, (a0_2) this.arg1, (a0_2) this.arg2, (a0_2) this.arg3, continuation, 4);
            default: {
                TileTask tileTask4 = new TileTask((z.e_2) this.arg0, (f0_2) this.arg1, (A0.u_2) this.arg2, (W3.a_2) this.arg3, continuation, 5);
                tileTask4.arg4 = obj;
                return tileTask4;
            }
        }
    }

    @Override
    public final Object p(Object result) {
        H3.n_2 unit = H3.n_2.a;
        switch (this.label) {
            case 0: {
                r0.c_2.b0(result);
                String tileId = (String) this.arg0;
                String key = (String) this.arg1;
                String label = (String) this.arg2;
                TileData tile = (TileData) this.arg3;
                Object outcome;
                try {
                    File dir = TileStorage.dir;
                    if (dir == null) {
                        X3.j_2.j("dir");
                        throw null;
                    }
                    // The temporary file goes into the same directory as the final tile file.
                    File file = new File(dir, tileId.concat(".tmp"));
                    DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file), 8192));
                    try {
                        // Field order, which TileStorage.loadTile reads back in the same sequence:
                        // key and label as UTF strings, an int made from tile.time, the four
                        // bounds floats, then for each image a byte length followed by its PNG
                        // bytes, with 0 standing for a null image.
                        stream.writeUTF(key);
                        stream.writeUTF(label);
                        stream.writeInt(h0.p_2.u(tile.time));
                        g0.c_2 bounds = tile.bounds;
                        stream.writeFloat(bounds.a);
                        stream.writeFloat(bounds.b);
                        stream.writeFloat(bounds.c);
                        stream.writeFloat(bounds.d);
                        for (h0.g_2 image : (List<h0.g_2>) I3.n_2.s0(new h0.g_2[]{tile.firstImage, tile.secondImage, tile.thirdImage})) {
                            if (image == null) {
                                stream.writeInt(0);
                                continue;
                            }
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            h0.h_2.a(image).compress(Bitmap.CompressFormat.PNG, 100, bytes);
                            stream.writeInt(bytes.size());
                            bytes.writeTo(stream);
                        }
                    } catch (Throwable error) {
                        M_2.r(stream, error);
                        throw error;
                    }
                    stream.close();
                    // Written to a temporary file first so a half-written tile never replaces a kept one.
                    if (!file.renameTo(TileStorage.tileFile(tileId))) {
                        // If the rename fails, the temporary file is deleted and any earlier tile
                        // stays as it was; this case still counts as success and is not logged.
                        file.delete();
                    }
                    outcome = unit;
                } catch (Throwable error) {
                    outcome = r0.c_2.r(error);
                }
                // Any exception, including an unset dir or a write error, ends up here and is only
                // logged under "AerialTiles"; the task still returns unit.
                Throwable failure = H3.j_2.a(outcome);
                if (failure != null) {
                    Log.w("AerialTiles", "could not keep the tile of ".concat(tileId), failure);
                }
                return unit;
            }
            case 1: {
                r0.c_2.b0(result);
                PolicyUiState policy = (PolicyUiState) this.arg4;
                // Each policy set is passed through I3.p_2.Y0 and then I3.p_2.M0 with a ","
                // separator to fill one named pair.
                String allowed = I3.p_2.M0(I3.p_2.Y0(policy.allowedPackages), ",", null, null, null, 62);
                H3.g_2 allowedField = new H3.g_2("allowed", allowed);
                String study = I3.p_2.M0(I3.p_2.Y0(policy.studyPackages), ",", null, null, null, 62);
                H3.g_2 studyField = new H3.g_2("study", study);
                String unlimited = I3.p_2.M0(I3.p_2.Y0(policy.unlimitedPackages), ",", null, null, null, 62);
                H3.g_2 unlimitedField = new H3.g_2("unlimited", unlimited);
                // The three tile lists are joined with "," through DrawerLambda 19, 20 and 21, not
                // through Y0.
                String timedTiles = I3.p_2.M0((List) this.arg0, ",", null, null, new DrawerLambda(19), 30);
                H3.g_2 timedTilesField = new H3.g_2("timedTiles", timedTiles);
                String studyTiles = I3.p_2.M0((List) this.arg1, ",", null, null, new DrawerLambda(20), 30);
                H3.g_2 studyTilesField = new H3.g_2("studyTiles", studyTiles);
                String unlimitedTiles = I3.p_2.M0((List) this.arg2, ",", null, null, new DrawerLambda(21), 30);
                H3.g_2 unlimitedTilesField = new H3.g_2("unlimitedTiles", unlimitedTiles);
                Boolean loaded = ((HomeViewModel) this.arg3).isLoaded();
                H3.g_2[] fields = {allowedField, studyField, unlimitedField, timedTilesField, studyTilesField, unlimitedTilesField, new H3.g_2("loaded", loaded)};
                int traceLevel = z3.a_2.a;
                return unit;
            }
            case 2:
                r0.c_2.b0(result);
                return unit;
            case 3:
                r0.c_2.b0(result);
                return unit;
            case 4:
                r0.c_2.b0(result);
                // Acts only for IMAGE media whose arg1 state is true while the arg2 image state is
                // still null; arg1 must hold a non-null Boolean, since it is unboxed here.
                if ((MediaKind) this.arg4 == MediaKind.IMAGE && (Boolean) ((a0_2) this.arg1).getValue() && (h0.g_2) ((a0_2) this.arg2).getValue() == null) {
                    ((a0_2) this.arg3).setValue(Boolean.TRUE);
                    ((W3.a_2) this.arg0).b();
                }
                return unit;
            default: {
                r0.c_2.b0(result);
                h4.x_2 scope = (h4.x_2) this.arg4;
                z.e_2 source = (z.e_2) this.arg0;
                f0_2 layout = (f0_2) this.arg1;
                A0.u_2 target = (A0.u_2) this.arg2;
                // Two children start in the scope passed to f, one given source, layout and
                // target, the other given source and runner; the value of the second start call
                // becomes the task's result.
                h4.z_2.t(scope, null, new l4.e_2(source, layout, target, null, 10), 3);
                W3.a_2 runner = (W3.a_2) this.arg3;
                return h4.z_2.t(scope, null, new o.c_2(source, runner, null, 6), 3);
            }
        }
    }
}
