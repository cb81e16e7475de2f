package app.async;

import androidx.recyclerview.widget.o0_2;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.w0_2;

import extensions.AdapterExtension;

import items.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each update to the adapter's observable a; the "+ 0" offsets leave positions unchanged.
 */
public final class AdapterListUpdateCallback implements o0_2 {

    public final ItemHolder adapter;

    public AdapterListUpdateCallback(ItemHolder adapter) {
        Intrinsics.checkNotNull(adapter, "mAdapter");
        this.adapter = adapter;
    }

    @Override
    public final void a(int i, int j) {
        ItemHolder itemHolder = this.adapter;
        AdapterExtension loader = itemHolder.extension;
        w0_2 observable = itemHolder.a;
        // When the extension is active and c() returns 0, the count grows by one, e.g. (3, 2)
        // becomes f(3, 3).
        if (loader != null && loader.isActive() && itemHolder.c() == 0) {
            observable.f(i + 0, j + 1);
        } else {
            observable.f(i + 0, j);
        }
    }

    @Override
    public final void b(int i, int j) {
        androidx.recyclerview.widget.v0_2 adapter =  this.adapter;
        adapter.a.c(i + 0, j + 0);
    }

    @Override
    public final void c(int i, int j) {
        v0_2 adapter = this.adapter;
        adapter.a.e(i + 0, j);
    }

    @Override
    public final void d(int i, int j, Object obj) {
        v0_2 adapter = this.adapter;
        adapter.a.d(i + 0, j, obj);
    }
}
