/*
 * Keeps String keys mapped to ScrollState values in a LinkedHashMap that never holds more than 64
 * entries. Lookup and removal overrides act only on a String key, and value checks only on a
 * ScrollState; any other argument gets false, null or the given default without touching the
 * backing map.
 */
package app.ui3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedMap extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        if (obj instanceof androidx.compose.foundation.ScrollState) {
            return super.containsValue((androidx.compose.foundation.ScrollState) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            return (androidx.compose.foundation.ScrollState) super.get((String) obj);
        }
        return null;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj instanceof String) {
            return (androidx.compose.foundation.ScrollState) super.getOrDefault((String) obj, (androidx.compose.foundation.ScrollState) obj2);
        }
        return obj2;
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            return (androidx.compose.foundation.ScrollState) super.remove((String) obj);
        }
        return null;
    }

    /**
     * The third argument is LinkedHashMap's access-order flag: when true, reads move an entry to
     * the newest end, so eviction drops the least recently used entry rather than the first
     * inserted.
     */
    public BoundedMap(int i, float f, boolean z) {
        super(i, f, z);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return super.size() > 64;
    }

    @Override // java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            return (obj2 instanceof androidx.compose.foundation.ScrollState) && super.remove((String) obj, (androidx.compose.foundation.ScrollState) obj2);
        }
        return false;
    }
}
