/*
 * Builds a seeded sequence that is stepped by next.
 */
package sequences;

import app.sequences.GeneratorSequence;

import kotlin.jvm.functions.Function1;

/** Kotlin's generateSequence(seed, next), over app.sequences.GeneratorSequence. */
public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    public static ValueSequence generate(Object seed, Function1<Object, Object> next) {
        // Every iterator() of the result comes from the one generator built here.
        return new GeneratorSequence(() -> seed, next)::iterator;
    }
}
