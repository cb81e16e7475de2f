package androidx.recyclerview.widget;

/** RecyclerView's ListUpdateCallback under its shrunk member names a (removed), b (moved), c (inserted), d (changed). */
public interface o0_2 extends ListUpdateCallback {
    void a(int position, int count);

    void b(int fromPosition, int toPosition);

    void c(int position, int count);

    void d(int position, int count, Object payload);

    @Override
    default void onRemoved(int position, int count) { a(position, count); }

    @Override
    default void onMoved(int fromPosition, int toPosition) { b(fromPosition, toPosition); }

    @Override
    default void onInserted(int position, int count) { c(position, count); }

    @Override
    default void onChanged(int position, int count, Object payload) { d(position, count, payload); }
}
