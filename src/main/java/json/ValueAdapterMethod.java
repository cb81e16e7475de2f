/*
 * Of its many constructor arguments, only the first four reach AdapterMethod, and kind is kept.
 * The nullability, parameter and return types and the qualifier sets are not stored.
 */
package json;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/** An adapter method that converts a value to or from another one (kind 0 toJson, 1 fromJson). */
public final class ValueAdapterMethod extends AdapterMethod {
    public final int kind;

    public ValueAdapterMethod(Type type, Set annotations, Object adapter, Method method, int parameterCount,
            boolean nullable, Type[] parameterTypes, Type returnType, Set qualifiers, Set returnQualifiers, int kind) {
        super(type, annotations, adapter, method);
        this.kind = kind;
    }
}
