package lambdas;

/** Kotlin's one-argument function type, here the safe cast of an element to a key's type. */
public interface SafeCastFunction extends functions.KeyedOperation {
}
