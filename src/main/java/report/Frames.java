package report;

/** The stack frames of a crash report thread. */
public final class Frames {
}
