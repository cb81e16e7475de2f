package checks;

/** Kotlin's Intrinsics under this name: see RuntimeChecks. */
public final class Checks extends RuntimeChecks {
    public static void throwUninitialized(String name) {
        throwUninitializedProperty(name);
    }
}
