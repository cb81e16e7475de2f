/*
 * Holds a crash report thread's name, importance and frames, as given.
 */
package report;

/** A thread of a crash report: its name, importance and frames. */
public final class Record {
    public final String name;
    public final int importance;
    public final Frames frames;

    public Record(String name, Integer importance, Frames frames) {
        this.name = name;
        // Unboxing: a null importance throws NullPointerException.
        this.importance = importance;
        this.frames = frames;
    }
}
