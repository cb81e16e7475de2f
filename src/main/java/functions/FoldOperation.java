package functions;

/** Kotlin's two-argument function type. */
public interface FoldOperation extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
