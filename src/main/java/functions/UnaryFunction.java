package functions;

/** Kotlin's one-argument function type: see KeyedOperation. */
public interface UnaryFunction extends KeyedOperation {
}
