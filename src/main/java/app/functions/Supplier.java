package app.functions;

/** Kotlin's function type without arguments under this name: see functions.NoArgOperation. */
public interface Supplier extends functions.NoArgOperation {
}
