package androidx.recyclerview.widget;

/** An adapter's data observable: each call hands on to the adapter's notify method. */
public final class w0_2 {
    private final RecyclerView.Adapter adapter;

    public w0_2(RecyclerView.Adapter adapter) { this.adapter = adapter; }

    public void c(int fromPosition, int toPosition) { adapter.notifyItemMoved(fromPosition, toPosition); }

    public void d(int position, int count, Object payload) { adapter.notifyItemRangeChanged(position, count, payload); }

    public void e(int position, int count) { adapter.notifyItemRangeInserted(position, count); }

    public void f(int position, int count) { adapter.notifyItemRangeRemoved(position, count); }
}
