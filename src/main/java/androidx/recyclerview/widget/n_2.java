package androidx.recyclerview.widget;

/** DiffUtil.DiffResult (final in the library), held and handed on. */
public final class n_2 {
    public final DiffUtil.DiffResult result;

    public n_2(DiffUtil.DiffResult result) { this.result = result; }

    public void dispatchUpdatesTo(ListUpdateCallback callback) { result.dispatchUpdatesTo(callback); }
}
