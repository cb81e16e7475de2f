/*
 * Base record of one adapter method. AdapterMethodsFactory matches on type and annotations, while
 * adapter is the object that owns method. Each subclass adds only a kind.
 */
package json;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/** One @ToJson or @FromJson method of an adapter object: the type and qualifiers it serves. */
public abstract class AdapterMethod {
    public final Type type;
    public final Set annotations;
    public final Object adapter;
    public final Method method;

    protected AdapterMethod(Type type, Set annotations, Object adapter, Method method) {
        this.type = type;
        this.annotations = annotations;
        this.adapter = adapter;
        this.method = method;
    }
}
