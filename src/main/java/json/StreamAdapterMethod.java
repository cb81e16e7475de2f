/*
 * Passes the type, qualifiers, adapter object and method up to AdapterMethod and keeps only kind
 * itself. The parameter count and adapters offset are not stored.
 */
package json;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/** An adapter method that reads or writes the JSON stream itself (kind 0 toJson, 1 fromJson). */
public final class StreamAdapterMethod extends AdapterMethod {
    public final int kind;

    public StreamAdapterMethod(Type type, Set annotations, Object adapter, Method method, int parameterCount,
            int adaptersOffset, int kind) {
        super(type, annotations, adapter, method);
        this.kind = kind;
    }
}
