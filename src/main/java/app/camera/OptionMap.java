/*
 * Wraps a map of option values looked up by string key; EMPTY holds none.
 */
package app.camera;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class OptionMap {
    public static final OptionMap EMPTY = new OptionMap(new ArrayMap());
    public final Map valueMap;

    /**
     * Keeps the given map itself, so later changes to it show through.
     */
    public OptionMap(ArrayMap arrayMap) {
        this.valueMap = arrayMap;
    }

    public final Object getValue(String key) {
        return this.valueMap.get(key);
    }

    public final Set keySet() {
        return this.valueMap.keySet();
    }
}
