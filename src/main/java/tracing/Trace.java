package tracing;

/**
 * The trace and log points the first commit's network code marks (their messages were not
 * kept): they do nothing.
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
