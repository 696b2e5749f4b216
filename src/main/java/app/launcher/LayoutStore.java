/*
 * Loads the layout from the "layout" preferences once, in the constructor, and keeps it in fields.
 * moveItem, reorderInFolder and addToFolder build new lists and folder maps, assign them, and then
 * call save, which rewrites every key. removeFromFolder and removeEmptyFolders edit a working
 * order list owned by the caller, and addToFolder runs them in that order. Folders are replaced by
 * AppFolder copies, not edited in place.
 */
package app.launcher;

import H3.g_2;
import H3.i_2;
import I3.A_2;
import I3.B_2;
import I3.p_2;
import I3.q_2;
import I3.w_2;
import I3.x_2;
import I3.y_2;
import P.M_2;
import X3.j_2;
import c4.e_2;
import c4.f_2;
import f4.h_2;
import f4.o_2;
import app.drag.child.r;
import r0.c_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Persists the user's layout to SharedPreferences:
 *  - order: ordered list of top-level keys (app packages + "folder:<id>")
 *  - hidden: set of hidden package keys
 *  - folders: id -> Folder (app lists for each folder)
 */
public final class LayoutStore {
    public final SharedPreferences prefs;
    /**
     * Keyed by folder id, which always equals the stored AppFolder's folderId. Map order is the
     * order folders are saved and searched in.
     */
    public Map<String, AppFolder> folders;
    public List<String> order;
    public Set<String> hidden;
    public boolean initialized;

    public LayoutStore(final Context context) {
        this.prefs = context.getSharedPreferences("layout", 0);
        final String orderString = this.prefs.getString("order", (String)null);
        List list;
        if (orderString != null) {
            // Splits on the same comma that save joins with, so keys must not contain commas.
            // Pieces for which h_2.C0 is true are skipped.
            final Iterable split = h_2.M0(orderString, new char[] { ',' }, 6);
            final ArrayList keys = new ArrayList();
            for (final Object next : split) {
                if (!h_2.C0((String)next)) {
                    keys.add(next);
                }
            }
            list = keys;
        }
        else {
            list = (List)w_2.i;
        }
        this.order = list;
        final Set hiddenSet = this.prefs.getStringSet("hidden", (Set)null);
        Object set;
        if (hiddenSet != null) {
            set = p_2.i1((Iterable)hiddenSet);
        }
        else {
            set = y_2.i;
        }
        this.hidden = (Set)set;
        final String foldersString = this.prefs.getString("folders", (String)null);
        final Object emptyMap = x_2.i;
        Object o;
        if (foldersString == null) {
            o = emptyMap;
        }
        else {
            try {
                // Each element is {"id", "name", "apps"}. For example,
                // [{"id":"1","name":"Kids","apps":["a.b","c.d"]}] yields a map from "1" to a
                // folder named Kids that holds a.b then c.d.
                final JSONArray jsonArray = new JSONArray(foldersString);
                final e_2 range = M_2.b0(0, jsonArray.length());
                final int mapCapacity = B_2.h0(q_2.t0(range, 10));
                final LinkedHashMap linkedHashMap = new LinkedHashMap((mapCapacity >= 16) ? mapCapacity : 16);
                o = linkedHashMap;
                final Iterator iterator = range.iterator();
                while (((f_2)iterator).k) {
                    final int nextInt = ((A_2)iterator).nextInt();
                    final JSONObject jsonObject = jsonArray.getJSONObject(nextInt);
                    final JSONArray appsArray = jsonObject.getJSONArray("apps");
                    final e_2 appsRange = M_2.b0(0, appsArray.length());
                    final int appCount = q_2.t0(appsRange, 10);
                    final ArrayList apps = new ArrayList(appCount);
                    final Iterator appsIterator = appsRange.iterator();
                    while (((f_2)appsIterator).k) {
                        apps.add((Object)appsArray.getString(((A_2)appsIterator).nextInt()));
                    }
                    // The map key and the folder id are both read from "id", which keeps them
                    // equal.
                    final String key = jsonObject.getString("id");
                    final String id = jsonObject.getString("id");
                    j_2.d("getString(...)", (Object)id);
                    final String name = jsonObject.getString("name");
                    j_2.d("getString(...)", (Object)name);
                    linkedHashMap.put(key, new AppFolder(id, name, apps));
                }
            }
            catch (final Throwable t) {
                o = c_2.r(t);
            }
        }
        // A parse failure passed through c_2.r arrives here. If the result is an i_2, it is
        // replaced by x_2.i, the same value used when nothing is stored.
        if (o instanceof i_2) {
            o = emptyMap;
        }
        this.folders = (Map)o;
        this.initialized = this.prefs.getBoolean("initialized", false);
    }

    /** Drops folders that have emptied out, removing their now-dangling order entries. */
    public final void removeEmptyFolders(final ArrayList list) {
        // Removes each empty folder's "folder:<id>" entry from the caller's list, and its id from
        // a copy of folders that then replaces the field. It neither assigns order nor saves.
        final Iterable iterable = (Iterable)this.folders.values();
        final ArrayList emptyFolders = new ArrayList();
        for (final Object next : iterable) {
            if (((AppFolder)next).apps.isEmpty()) {
                emptyFolders.add(next);
            }
        }
        for (final Object emptyFolder : emptyFolders) {
            list.remove((Object)((AppFolder)emptyFolder).storageKey());
        }
        final ArrayList ids = new ArrayList(q_2.t0((Iterable)emptyFolders, 10));
        final Iterator iterator = emptyFolders.iterator();
        while (iterator.hasNext()) {
            ids.add((Object)((AppFolder)iterator.next()).folderId);
        }
        final Iterable idSet = (Iterable)p_2.i1((Iterable)ids);
        final LinkedHashMap map = new LinkedHashMap(this.folders);
        final Collection keys = (Collection)map.keySet();
        keys.removeAll((idSet instanceof Collection) ? (Collection)idSet : p_2.e1(idSet));
        this.folders = B_2.l0(map);
    }

    /** Finds the folder that currently holds a package, if any. */
    public final AppFolder findFolderContaining(final String key) {
        j_2.e("key", (Object)key);
        // Searches in map order and returns the first folder whose apps contain key, or null if
        // none does.
        final Iterator iterator = ((Iterable)this.folders.values()).iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (((AppFolder)next).apps.contains(key)) {
                return (AppFolder)next;
            }
        }
        return null;
    }

    /**
     * Only keys with the "folder:" prefix written by AppFolder.storageKey are looked up; package
     * keys and unknown ids give null.
     */
    public final AppFolder folderByKey(final String key) {
        AppFolder appFolder;
        if (o_2.m0(key, "folder:")) {
            appFolder = (AppFolder)this.folders.get((Object)h_2.G0("folder:", key));
        }
        else {
            appFolder = null;
        }
        return appFolder;
    }

    /**
     * Folders come out in the order their keys appear in order. A folder whose key is missing from
     * order is left out.
     */
    public final ArrayList orderedFolders() {
        final Iterable iterable = (Iterable)this.order;
        final ArrayList list = new ArrayList();
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final AppFolder folderByKey = this.folderByKey((String)iterator.next());
            if (folderByKey != null) {
                list.add((Object)folderByKey);
            }
        }
        return list;
    }

    public final void moveItem(final String key, final String target) {
        j_2.e("key", (Object)key);
        j_2.e("target", (Object)target);
        if (key.equals(target)) {
            return;
        }
        final ArrayList mutableList = p_2.f1((Collection)this.order);
        final int index = mutableList.indexOf((Object)key);
        final int index2 = mutableList.indexOf((Object)target);
        // If either key is absent from order, nothing changes and nothing is saved.
        if (index >= 0 && index2 >= 0) {
            mutableList.remove(index);
            // Moving toward the end places key after target, and moving toward the start places it
            // before. In [A, B, C, D], moveItem(A, C) gives [B, C, A, D] and moveItem(D, B) gives
            // [A, D, B, C].
            mutableList.add((index < index2) ? (mutableList.indexOf((Object)target) + 1) : mutableList.indexOf((Object)target), (Object)key);
            this.order = mutableList;
            this.save();
        }
    }

    /** Reorders apps inside their shared folder: move key to target's slot. */
    public final void reorderInFolder(final String key, final String target) {
        j_2.e("target", (Object)target);
        if (key.equals(target)) {
            return;
        }
        // Acts only when target is in the first folder findFolderContaining returns for key;
        // otherwise it returns without saving.
        final AppFolder containingFolder = this.findFolderContaining(key);
        if (containingFolder == null) {
            return;
        }
        AppFolder appFolder;
        if (containingFolder.apps.contains((Object)target)) {
            appFolder = containingFolder;
        }
        else {
            appFolder = null;
        }
        if (appFolder == null) {
            return;
        }
        final ArrayList mutableList = p_2.f1((Collection)appFolder.apps);
        final int index = mutableList.indexOf((Object)key);
        final int index2 = mutableList.indexOf((Object)target);
        mutableList.remove(index);
        mutableList.add((index < index2) ? (mutableList.indexOf((Object)target) + 1) : mutableList.indexOf((Object)target), (Object)key);
        // Uses the same placement rule as moveItem. Flag 3 keeps the folder's id and name, and the
        // reordered list replaces its apps.
        this.folders = B_2.m0(this.folders, new g_2((Object)appFolder.folderId, (Object)AppFolder.copy(appFolder, (String)null, mutableList, 3)));
        this.save();
    }

    public final String nextFolderId() {
        final Iterable iterable = (Iterable)this.folders.keySet();
        final ArrayList list = new ArrayList();
        for (final Object next : iterable) {
            // Ids for which o_2.o0 gives null are ignored. The new id is one past the value p_2.P0
            // picks, or "1" when that yields null.
            final Integer intOrNull = o_2.o0((String)next);
            if (intOrNull != null) {
                list.add((Object)intOrNull);
            }
        }
        final Integer max = (Integer)p_2.P0(list);
        int lastId;
        if (max != null) {
            lastId = max;
        }
        else {
            lastId = 0;
        }
        return String.valueOf(lastId + 1);
    }

    /**
     * Moves a package into the given folder, or into a new folder with the given name placed
     * at the package's slot, dissolving an old folder that is left with a single item.
     * Returns the id of the folder it ends up in.
     */
    public final String addToFolder(final String key, final String folderId, final String name) {
        j_2.e("key", (Object)key);
        AppFolder folder;
        if (folderId != null) {
            folder = (AppFolder)this.folders.get((Object)folderId);
        }
        else {
            folder = null;
        }
        // A key that is already in the target folder returns that folder's id at once, without
        // saving.
        if (folder != null && folder.apps.contains((Object)key)) {
            return folder.folderId;
        }
        final ArrayList list = p_2.f1((Collection)this.order);
        final int index = list.indexOf((Object)key);
        Integer current;
        if (index >= 0) {
            current = index;
        }
        else {
            current = null;
        }
        int slot;
        // A new folder's slot is the key's own position if the key is top-level. Otherwise it is
        // just after the folder that holds the key, or the end of the list if neither is found.
        if (current != null) {
            slot = current;
        }
        else {
            final AppFolder containingFolder = this.findFolderContaining(key);
            Integer afterFolder = null;
            if (containingFolder != null) {
                // indexOf gives -1 for a folder absent from order. That becomes 0 here and fails
                // the > 0 test.
                final int folderIndex = list.indexOf((Object)containingFolder.storageKey()) + 1;
                if (folderIndex > 0) {
                    afterFolder = folderIndex;
                }
            }
            if (afterFolder != null) {
                slot = afterFolder;
            }
            else {
                slot = list.size();
            }
        }
        // Takes key out of list and out of its old folder before the target is read again from the
        // updated folders map.
        this.removeFromFolder(key, list);
        AppFolder appFolder;
        if (folderId != null) {
            appFolder = (AppFolder)this.folders.get((Object)folderId);
        }
        else {
            appFolder = null;
        }
        AppFolder copy;
        if (appFolder != null) {
            copy = AppFolder.copy(appFolder, (String)null, p_2.T0(appFolder.apps, (Object)key), 3);
        }
        else {
            copy = new AppFolder(this.nextFolderId(), name, r.M(key));
            final int size = list.size();
            // Example: with order [A, B, C], no folders, and addToFolder(B, null, name), the slot
            // is 1. After B is removed, the folder key goes to index 1, giving [A, folder:<new
            // id>, C]. The slot is capped because list may have shrunk since the slot was chosen.
            list.add((slot > size) ? size : slot, (Object)copy.storageKey());
        }
        this.folders = B_2.m0(this.folders, new g_2((Object)copy.folderId, (Object)copy));
        // An old folder whose only app was key is left empty by removeFromFolder, and it is
        // dropped here together with its order entry.
        this.removeEmptyFolders(list);
        this.order = list;
        this.save();
        return copy.folderId;
    }

    public final void save() {
        try {
            final SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString("order", p_2.M0((Iterable)this.order, ",", null, null, null, 62));
            edit.putStringSet("hidden", this.hidden);
            final JSONArray jsonArray = new JSONArray();
            final Iterator iterator = ((Iterable)this.folders.values()).iterator();
            while (iterator.hasNext()) {
                final AppFolder appFolder = (AppFolder)iterator.next();
                // Folders are written in map order, using the id, name and apps fields that the
                // constructor reads.
                jsonArray.put(new JSONObject().put("id", (Object)appFolder.folderId).put("name", (Object)appFolder.folderName).put("apps", (Object)new JSONArray((Collection)appFolder.apps)));
            }
            edit.putString("folders", jsonArray.toString());
            edit.putBoolean("initialized", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a failed disk write is not reported here.
            edit.apply();
        }
        catch (final JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes key out of the caller's working list and out of the folder holding it. A folder left
     * with one app is dissolved: with list [X, folder:2] and folder 2 holding [B, E], removing B
     * sets the list to [X, E] and passes id 2 to B_2.k0. A folder left with zero or several apps
     * is kept as a copy with the shorter list.
     */
    public final void removeFromFolder(final String key, final ArrayList list) {
        list.remove((Object)key);
        final AppFolder containingFolder = this.findFolderContaining(key);
        if (containingFolder == null) {
            return;
        }
        final String folderId = containingFolder.folderId;
        final ArrayList remaining = p_2.R0(containingFolder.apps, (Object)key);
        if (remaining.size() == 1) {
            final String storageKey = containingFolder.storageKey();
            final int index = list.indexOf((Object)storageKey);
            final Object single = p_2.W0(remaining);
            if (index >= 0) {
                list.set(index, single);
            }
            else {
                list.add(single);
            }
            this.folders = B_2.k0(folderId, this.folders);
        }
        else {
            this.folders = B_2.m0(this.folders, new g_2((Object)folderId, (Object)AppFolder.copy(containingFolder, (String)null, remaining, 3)));
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Used by save, so the JSONException from JSONObject.put needs no throws clause.
        throw (T) thrown;
    }
}
