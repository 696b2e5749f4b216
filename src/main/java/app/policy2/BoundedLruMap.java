/*
 * Packs seven bounded LinkedHashMap variants into one class, picked by $r8$classId, each with its
 * own key type, value type and size cap. Lookups and removals test the key, and for two-argument
 * remove the value too, against the variant's types, and they answer null, false or the given
 * default for anything else without reaching the map. removeEldestEntry enforces the cap after
 * each insertion, so with accessOrder true the least recently used entry is dropped, and with
 * false the oldest inserted one. put is inherited unchanged and does no type test.
 */
package app.policy2;

import app.policy4.ForceCommandResult;
import app.policy4.FruitCommandResult;

import app.quiz3.CachedWallpaperImage;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class BoundedLruMap extends LinkedHashMap implements Map {
    /**
     * Variant table: 0 maps String to Long, capped at 512; 1 String to Boolean, 2 String to
     * ForceCommandResult, 3 String to FruitCommandResult and 4 List to any value, each capped at
     * 64; 5 maps Long to byte[], capped at 12; any other id maps String to CachedWallpaperImage,
     * capped at 3.
     */
    public final int $r8$classId;

    /**
     * accessOrder goes straight to LinkedHashMap: true makes get move a hit to the most recently
     * used end, so eviction drops the least recently used entry.
     */
    public BoundedLruMap(int initialCapacity, float loadFactor, boolean accessOrder, int classId) {
        super(initialCapacity, loadFactor, accessOrder);
        this.$r8$classId = classId;
    }

    /**
     * This override and the other one-line ones below (computeIfAbsent, computeIfPresent, forEach,
     * merge, putIfAbsent, both replace forms, replaceAll) send every variant to the same Map$_CC
     * default, with no type test of their own.
     */
    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        int i = this.$r8$classId;
        return Map$_CC.$default$compute(this, key, remappingFunction);
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        int i = this.$r8$classId;
        return Map$_CC.$default$computeIfAbsent(this, key, mappingFunction);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        int i = this.$r8$classId;
        return Map$_CC.$default$computeIfPresent(this, key, remappingFunction);
    }

    /**
     * A key of the wrong type answers false without a lookup: variant 4 wants a List, 5 a Long,
     * and every other id a String. null fails every instanceof, so a null key always gives false
     * here, even if put stored one.
     */
    @Override
    public final boolean containsKey(Object key) {
        switch (this.$r8$classId) {
            case 0:
                if (!(key instanceof String)) {
                    return false;
                }
                break;
            case 1:
                if (!(key instanceof String)) {
                    return false;
                }
                break;
            case 2:
                if (!(key instanceof String)) {
                    return false;
                }
                break;
            case 3:
                if (!(key instanceof String)) {
                    return false;
                }
                break;
            case 4:
                if (!(key instanceof List)) {
                    return false;
                }
                break;
            case 5:
                if (!(key instanceof Long)) {
                    return false;
                }
                break;
            default:
                if (!(key instanceof String)) {
                    return false;
                }
                break;
        }
        return super.containsKey(key);
    }

    /**
     * Only ids 0, 1, 2, 3, 5 and 6 test the value type; variant 4 and ids above 6 go straight to
     * the map. byte[] values compare by identity in the map, so an array with equal contents is
     * not found.
     */
    @Override
    public boolean containsValue(Object value) {
        switch (this.$r8$classId) {
            case 0:
                if (!(value instanceof Long)) {
                    return false;
                }
                break;
            case 1:
                if (!(value instanceof Boolean)) {
                    return false;
                }
                break;
            case 2:
                if (!(value instanceof ForceCommandResult)) {
                    return false;
                }
                break;
            case 3:
                if (!(value instanceof FruitCommandResult)) {
                    return false;
                }
                break;
            case 5:
                if (!(value instanceof byte[])) {
                    return false;
                }
                break;
            case 6:
                if (!(value instanceof CachedWallpaperImage)) {
                    return false;
                }
                break;
        }
        return super.containsValue(value);
    }

    @Override
    public void forEach(BiConsumer action) {
        int i = this.$r8$classId;
        Map$_CC.$default$forEach(this, action);
    }

    /**
     * Wrong-type keys give null, the same as a missing key. With accessOrder true, a hit through
     * super.get also moves the entry to the most recently used end. The casts assume stored values
     * have the variant's type.
     */
    @Override
    public final Object get(Object key) {
        switch (this.$r8$classId) {
            case 0:
                if (key instanceof String) {
                    return (Long) super.get((String) key);
                }
                return null;
            case 1:
                if (key instanceof String) {
                    return (Boolean) super.get((String) key);
                }
                return null;
            case 2:
                return key instanceof String ? (ForceCommandResult) super.get((String) key) : null;
            case 3:
                return key instanceof String ? (FruitCommandResult) super.get((String) key) : null;
            case 4:
                if (key instanceof List) {
                    return super.get((List) key);
                }
                return null;
            case 5:
                if (key instanceof Long) {
                    return (byte[]) super.get((Long) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (CachedWallpaperImage) super.get((String) key);
                }
                return null;
        }
    }

    /**
     * A mismatched key returns defaultValue as is; for a matching key, defaultValue is first cast
     * to the variant's value type, so a default of another type throws ClassCastException, while
     * null passes.
     */
    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (this.$r8$classId) {
            case 0:
                return key instanceof String
                        ? (Long) Map$_CC.$default$getOrDefault(this, (String) key, (Long) defaultValue)
                        : defaultValue;
            case 1:
                return key instanceof String
                        ? (Boolean) Map$_CC.$default$getOrDefault(this, (String) key, (Boolean) defaultValue)
                        : defaultValue;
            case 2:
                return key instanceof String
                        ? (ForceCommandResult) Map$_CC.$default$getOrDefault(this, (String) key, (ForceCommandResult) defaultValue)
                        : defaultValue;
            case 3:
                return key instanceof String
                        ? (FruitCommandResult) Map$_CC.$default$getOrDefault(this, (String) key, (FruitCommandResult) defaultValue)
                        : defaultValue;
            case 4:
                return key instanceof List
                        ? Map$_CC.$default$getOrDefault(this, (List) key, defaultValue)
                        : defaultValue;
            case 5:
                return key instanceof Long
                        ? (byte[]) Map$_CC.$default$getOrDefault(this, (Long) key, (byte[]) defaultValue)
                        : defaultValue;
            default:
                return key instanceof String
                        ? (CachedWallpaperImage) Map$_CC.$default$getOrDefault(this, (String) key, (CachedWallpaperImage) defaultValue)
                        : defaultValue;
        }
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        int i = this.$r8$classId;
        return Map$_CC.$default$merge(this, key, value, remappingFunction);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        int i = this.$r8$classId;
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    /**
     * A mismatched key returns null and leaves the map unchanged, the same answer as removing an
     * absent key.
     */
    @Override
    public final Object remove(Object key) {
        switch (this.$r8$classId) {
            case 0:
                if (key instanceof String) {
                    return (Long) super.remove((String) key);
                }
                return null;
            case 1:
                if (key instanceof String) {
                    return (Boolean) super.remove((String) key);
                }
                return null;
            case 2:
                return key instanceof String ? (ForceCommandResult) super.remove((String) key) : null;
            case 3:
                return key instanceof String ? (FruitCommandResult) super.remove((String) key) : null;
            case 4:
                if (key instanceof List) {
                    return super.remove((List) key);
                }
                return null;
            case 5:
                if (key instanceof Long) {
                    return (byte[]) super.remove((Long) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (CachedWallpaperImage) super.remove((String) key);
                }
                return null;
        }
    }

    /**
     * LinkedHashMap calls this after each insertion and drops the eldest entry when it returns
     * true, so size never stays above the cap. A fourth put into a default-variant map makes size
     * 4 > 3, so the eldest goes and three remain; a 13th distinct Long key in variant 5 evicts one
     * the same way.
     */
    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry eldest) {
        switch (this.$r8$classId) {
            case 0:
                return super.size() > 512;
            case 1:
                return super.size() > 64;
            case 2:
                return super.size() > 64;
            case 3:
                return super.size() > 64;
            case 4:
                return super.size() > 64;
            case 5:
                return super.size() > 12;
            default:
                X3.j_2.e("eldest", eldest);
                return super.size() > 3;
        }
    }

    @Override
    public Object replace(Object key, Object value) {
        int i = this.$r8$classId;
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public void replaceAll(BiFunction function) {
        int i = this.$r8$classId;
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        int i = this.$r8$classId;
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    /**
     * Removes only when the key and value both have the variant's types; variant 4 takes any
     * non-null value with a List key. Otherwise it returns false and the map is untouched.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        switch (this.$r8$classId) {
            case 0:
                return key instanceof String && value instanceof Long
                        ? Map$_CC.$default$remove(this, (String) key, (Long) value) : false;
            case 1:
                return key instanceof String && value instanceof Boolean
                        ? Map$_CC.$default$remove(this, (String) key, (Boolean) value) : false;
            case 2:
                return key instanceof String && value instanceof ForceCommandResult
                        ? Map$_CC.$default$remove(this, (String) key, (ForceCommandResult) value) : false;
            case 3:
                return key instanceof String && value instanceof FruitCommandResult
                        ? Map$_CC.$default$remove(this, (String) key, (FruitCommandResult) value) : false;
            case 4:
                return key instanceof List && value != null ? Map$_CC.$default$remove(this, (List) key, value) : false;
            case 5:
                return key instanceof Long && value instanceof byte[]
                        ? Map$_CC.$default$remove(this, (Long) key, (byte[]) value) : false;
            default:
                return key instanceof String && value instanceof CachedWallpaperImage
                        ? Map$_CC.$default$remove(this, (String) key, (CachedWallpaperImage) value) : false;
        }
    }
}
