/*
 * Every method has an empty body, so calls change no state and cost only the call.
 */
package tracing;

/**
 * The trace and log points the network code marks: they do nothing.
 */
public final class Trace {
    private Trace() {
    }

    public static void init() {
    }

    public static void begin() {
    }

    public static void end() {
    }
}
