/*
 * Renames a home folder from the web admin (kind 2) through the launcher's rename hook; the result
 * says whether the folder took the name.
 */
package app.quiz2;

import app.launcher.TileLoader;

public final class DeepSeekTtsRequest extends O3.i_2 implements W3.e_2 {
    public final String name;
    public final String folderId;
    public final int kind;

    public DeepSeekTtsRequest(String name, String folderId, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.name = name;
        this.folderId = folderId;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((DeepSeekTtsRequest) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new DeepSeekTtsRequest(name, folderId, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        kotlin.jvm.functions.Function2 rename = TileLoader.renameCallback;
        // The hook (HomeViewModel.renameFolder) returns Unit: the folder took the name when the
        // home holds a folder with that id.
        if (rename == null || name.isEmpty() || !((java.util.Map) TileLoader.folderContents).containsKey(folderId)) return Boolean.FALSE;
        rename.invoke(folderId, name);
        return Boolean.TRUE;
    }
}
