package sc;

/** Kotlin's one-argument function type, its invoke named k. */
public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object k(Object obj);

    @Override
    default Object invoke(Object obj) {
        return k(obj);
    }
}
