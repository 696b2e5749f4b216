/*
 * A TV input tile change from the web admin: kind 0 sets the device shown for the input (form
 * field device, a DeviceInfo id; an unknown id clears it), kinds 1 and 2 set its name (form field
 * name; a blank name goes back to the port's own).
 */
package remote;

import app.diagnostics.TileItem;
import app.launcher.DeviceInfo;
import app.launcher.SourceLookStore;

import java.util.LinkedHashMap;

public final class QuizRepository extends O3.i_2 implements W3.e_2 {
    public final TileItem source;
    public final LinkedHashMap<String, String> form;
    public final int kind;

    public QuizRepository(TileItem source, LinkedHashMap<String, String> form, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.source = source;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((QuizRepository) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new QuizRepository(source, form, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (kind == 0) {
            String device = form.get("device");
            SourceLookStore.setLook(device != null ? DeviceInfo.fromId(device) : null, source.id);
        } else {
            SourceLookStore.setLookName(source.id, form.get("name"));
        }
        return H3.n_2.a;
    }
}
