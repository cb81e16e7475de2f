/*
 * Copies the builder's factories into a new Moshi.Builder in list order and builds it once.
 * adapter then asks that built Moshi for every type.
 */
package json;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Type;

/** A real Moshi built from a MoshiBuilder's factories (before Moshi's built-in ones). */
public final class Moshi {
    public final com.squareup.moshi.Moshi moshi;

    public Moshi(MoshiBuilder builder) {
        com.squareup.moshi.Moshi.Builder real = new com.squareup.moshi.Moshi.Builder();
        for (Object factory : builder.factories) {
            // Each element must be a JsonAdapter.Factory, or the cast throws ClassCastException.
            // Factories added this way are consulted before Moshi's built-in adapters.
            real.add((JsonAdapter.Factory) factory);
        }
        this.moshi = real.build();
    }

    public <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }
}
