package j0;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap under this name; its key set is a j0.g_2. */
public class b_2 extends ArrayMap<Object, Object> {
    @Override
    public g_2 keySet() {
        return new g_2(super.keySet());
    }
}
