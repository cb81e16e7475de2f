/*
 * An immutable pair of a decoding result, which may be null, and a flag that tells the caller to
 * stop.
 */
package app.renrolin;

/** The outcome of decoding one block: its result (or null), and whether decoding ends here. */
public final class Step {
    public final Object result;
    public final boolean finished;

    public Step(Object result, boolean finished) {
        this.result = result;
        this.finished = finished;
    }
}
