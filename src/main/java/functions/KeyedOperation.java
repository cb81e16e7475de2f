package functions;

/** Kotlin's one-argument function type. */
public interface KeyedOperation extends kotlin.jvm.functions.Function1<Object, Object> {
}
