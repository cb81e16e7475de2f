package reflection;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;

import java.lang.reflect.Type;

/** Moshi's Types.newParameterizedType under the name TimelineListParser uses. */
public final class Checks {
    private Checks() {
    }

    public static ParameterizedTypeImpl newParameterizedType(Type rawType, Type... typeArguments) {
        return (ParameterizedTypeImpl) Types.newParameterizedType(rawType, typeArguments);
    }
}
