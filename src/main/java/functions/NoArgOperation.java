package functions;

/** Kotlin's function type without arguments. */
public interface NoArgOperation extends kotlin.jvm.functions.Function0<Object> {
}
