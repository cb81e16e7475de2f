/*
 * One static method with an empty body, so calling it has no effect.
 */
package logging;

/** A log point whose message was not kept (see Diagnostics): it does nothing. */
public final class Logger {
    private Logger() {
    }

    public static void log() {
    }
}
