package checks;

/** Kotlin's Intrinsics under this name: see RuntimeChecks. */
public final class Checks extends RuntimeChecks {
    public static void throwUninitialized(String name) {
        throwUninitializedProperty(name);
    }

    /** kotlinx launch(scope, context, start = DEFAULT, block); mask 3 (context and start left out) uses the defaults. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
