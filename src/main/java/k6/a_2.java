package k6;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;

/** Moshi's Types.newParameterizedType under this name. */
public final class a_2 {
    private a_2() {
    }

    public static Type R(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
