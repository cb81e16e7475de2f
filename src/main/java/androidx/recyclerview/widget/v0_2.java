package androidx.recyclerview.widget;

/** RecyclerView.Adapter; a is its data observable and c() its item count. */
public abstract class v0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final w0_2 a = new w0_2(this);

    public final int c() { return getItemCount(); }
}
