/*
 * Holds its target as a plain Object fixed at construction, so users must cast it back.
 */
package app.db;

/** The PreviewView whose surface provider a surface request is handed to on the main thread. */
public final class PreviewBinding {
    public final Object target;

    public PreviewBinding(Object target) {
        this.target = target;
    }
}
