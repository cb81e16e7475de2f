/*
 * Answers Moshi's create calls for the types its two lists cover. create looks for a matching
 * method in each list and returns null when neither matches, so Moshi moves on to its next
 * factory. On a match it delegates to a private Moshi built around the matched method's adapter
 * object. That private Moshi is created on the first match and reused for every later request.
 */
package json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * Moshi's factory over an adapter object's @ToJson/@FromJson methods: it serves the types those
 * methods name, and Moshi's own handling of that object does the calls.
 */
public final class AdapterMethodsFactory implements JsonAdapter.Factory {
    private final List<AdapterMethod> toAdapters;
    private final List<AdapterMethod> fromAdapters;
    private com.squareup.moshi.Moshi methods;

    public AdapterMethodsFactory(List toAdapters, List fromAdapters) {
        this.toAdapters = toAdapters;
        this.fromAdapters = fromAdapters;
    }

    /** The method of the list for this type and these qualifiers, or null. */
    public static AdapterMethod get(List adapterMethods, Type type, Set annotations) {
        for (Object item : adapterMethods) {
            AdapterMethod adapterMethod = (AdapterMethod) item;
            // Types.equals compares types structurally, so an equal parameterized type built
            // elsewhere still matches. The qualifier sets must be equal as sets. The first match
            // in list order wins.
            if (Types.equals(adapterMethod.type, type) && adapterMethod.annotations.equals(annotations)) {
                return adapterMethod;
            }
        }
        return null;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, com.squareup.moshi.Moshi moshi) {
        AdapterMethod toAdapter = get(toAdapters, type, annotations);
        AdapterMethod fromAdapter = get(fromAdapters, type, annotations);
        if (toAdapter == null && fromAdapter == null) {
            return null;
        }
        if (methods == null) {
            // Takes the toJson side's adapter object when one matched, and otherwise the fromJson
            // side's.
            Object adapter = (toAdapter != null ? toAdapter : fromAdapter).adapter;
            methods = new com.squareup.moshi.Moshi.Builder().add(adapter).build();
        }
        return methods.adapter(type, annotations);
    }
}
