/*
 * Builds launcher entries for folders and input sources. Input art is cached per input key
 * together with the SourceArt value it was made from, and it is rebuilt whenever that value
 * changes. The launch mode flag is evaluated lazily and read by AppEntry.getLaunchIntent.
 */
package app.launcher;

import O.i0_2;

import app.diagnostics.TileItem;

import ui.UiLambda;

import app.drag.child.PolicyHelpers;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Objects;

public abstract class EntryFactory {
    public static final H3.k_2 launchByComponent = PolicyHelpers.unsafeLazy(new UiLambda(26));
    /**
     * Maps each input key to a pair of SourceArt and art; every access synchronizes on this map.
     */
    public static final HashMap inputArtCache = new HashMap<>();

    public static final AppEntry createFolderEntry(AppFolder folder, TileData art) {
        // Mask 832 (0x340) drops source and shortcut but keeps the folder.
        return new AppEntry(folder.storageKey(), folder.folderName, new ComponentName("folder", folder.folderId), false, false, art, null,
                folder, null, 832);
    }

    public static final AppEntry createInputEntry(Application application, TileItem source) {
        String key = e1.b_2.A("input:", source.id);
        i0_2 sources = SourceLookStore.looks;
        SourceLook look = SourceLookStore.getLook(source.id);
        String title;
        // The title is the look's own title, then its kind's string resource, and null when there
        // is no look or no kind.
        if (look == null || (title = look.name) == null) {
            if (look != null) {
                DeviceInfo kind = look.device;
                if (kind != null) {
                    title = application.getString(kind.labelRes);
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        }
        // The art is reused only while the look, label, icon, custom icon timestamp and tile width
        // all stay the same.
        SourceArt artKey = new SourceArt(look, source.label, source.icon, IconCache.iconModified(key),
                IconFactory.tileWidth);
        HashMap cache = inputArtCache;
        TileData art;
        synchronized (cache) {
            H3.g_2 cached = (H3.g_2) cache.get(key);
            if (cached != null) {
                if (!Objects.equals(cached.i, artKey)) {
                    cached = null;
                }
                if (cached != null) {
                    art = (TileData) cached.j;
                } else {
                    art = null;
                }
            } else {
                art = null;
            }
        }
        // Order of art sources: custom icon, then kind-only art when the look has a kind but no
        // title, then title-based art, then the source's own label and icon.
        if (art == null) {
            Bitmap bitmap = IconCache.loadIcon(key);
            if (bitmap != null) {
                art = IconFactory.fromDrawable(new BitmapDrawable(Resources.getSystem(), bitmap));
            } else if ((look != null ? look.device : null) != null && look.name == null) {
                art = IconFactory.forInput(source.type, null, null, look.device);
            } else if (title != null) {
                art = IconFactory.forInput(source.type, title, source.label, look != null ? look.device : null);
            } else {
                art = IconFactory.forInput(source.type, source.label, source.icon, null);
            }
            synchronized (cache) {
                cache.put(key, new H3.g_2(artKey, art));
            }
        }
        // Without a title the source label is shown; mask 896 (0x380) keeps source and drops
        // folder and shortcut.
        return new AppEntry(key, title == null ? source.label : title, new ComponentName("input", source.id), false,
                false, art, source, null, null, 896);
    }
}
