/*
 * Thin wrapper over one Moshi instance that hands out Adapter objects for a reflective Type or a
 * Class. Each Adapter holds a JsonAdapter widened to Object, so callers pass and get untyped
 * values.
 */
package ob;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;

/**
 * Moshi under this name (Moshi is final, so this holds one): b and a look up the adapter of a type
 * or class, whose d writes JSON text and a reads it (null text reads as null).
 */
public final class h0_2 {
    public final Moshi moshi;

    public h0_2(Moshi moshi) {
        this.moshi = moshi;
    }

    public Adapter b(Type type) {
        // The double cast through JsonAdapter<?> widens the typed adapter to Object; a value of
        // the wrong type fails only when the adapter runs.
        return new Adapter((JsonAdapter<Object>) (JsonAdapter<?>) moshi.adapter(type));
    }

    public Adapter a(Class<?> type) {
        return new Adapter((JsonAdapter<Object>) (JsonAdapter<?>) moshi.adapter(type));
    }

    /** A Moshi JsonAdapter seen through this name. */
    public static final class Adapter {
        public final JsonAdapter<Object> adapter;

        Adapter(JsonAdapter<Object> adapter) {
            this.adapter = adapter;
        }

        public String d(Object value) {
            return adapter.toJson(value);
        }

        public Object a(String json) {
            if (json == null) {
                return null;
            }
            try {
                return adapter.fromJson(json);
            } catch (IOException e) {
                // IOException is checked, so it is rethrown unchecked and a needs no throws
                // clause; Moshi's JsonDataException is unchecked and passes through as it is.
                throw new UncheckedIOException(e);
            }
        }
    }
}
