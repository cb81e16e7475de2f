package androidx.recyclerview.widget;

/** DiffUtil.ItemCallback under its shrunk member names a, b, c. */
public abstract class o_2<T> extends DiffUtil.ItemCallback<T> {
    public final boolean a(T oldItem, T newItem) { return areItemsTheSame(oldItem, newItem); }

    public final boolean b(T oldItem, T newItem) { return areContentsTheSame(oldItem, newItem); }

    public final Object c(T oldItem, T newItem) { return getChangePayload(oldItem, newItem); }
}
