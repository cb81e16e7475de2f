/*
 * Presents the two lists held by a diff-kind DeferredDeepLinkTask to DiffUtil. It handles nulls
 * itself and sends every non-null pair to the item callback in the owning AsyncDiffer's settings.
 * Index i always refers to the old list and j to the new list.
 */
package app.async;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Old list is owner.data and new list is owner.body.
 */
public final class DiffCallback extends DiffUtil.Callback {

    public final DeferredDeepLinkTask owner;

    public DiffCallback(DeferredDeepLinkTask task) {
        this.owner = task;
    }

    @Override
    public final boolean areItemsTheSame(int i, int j) {
        Object obj = ((List) this.owner.data).get(i);
        Object obj1 = ((List) this.owner.body).get(j);
        // Non-null pairs go to the item callback. Two nulls count as the same item, and a single
        // null is a different item.
        if (obj != null && obj1 != null) {
            return ((AsyncDiffer) this.owner.owner).config.itemCallback.areItemsTheSame(obj, obj1);
        }
        if (obj == null && obj1 == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(int i, int j) {
        Object obj = ((List) this.owner.data).get(i);
        Object obj1 = ((List) this.owner.body).get(j);
        // The null rule matches areItemsTheSame: two nulls have equal contents, and a single null
        // does not.
        if (obj != null && obj1 != null) {
            return ((AsyncDiffer) this.owner.owner).config.itemCallback.areContentsTheSame(obj, obj1);
        }
        return obj == null && obj1 == null;
    }

    @Override
    public final int getOldListSize() {
        return ((List) this.owner.data).size();
    }

    @Override
    public final int getNewListSize() {
        return ((List) this.owner.body).size();
    }

    @Override
    public final Object getChangePayload(int i, int j) {
        Object obj = ((List) this.owner.data).get(i);
        Object obj1 = ((List) this.owner.body).get(j);
        // DiffUtil asks for a payload only when a pair is the same item but has different
        // contents. The null rules above never produce such a pair for a null, so this error marks
        // a case that cannot occur.
        if (obj != null && obj1 != null) {
            return ((AsyncDiffer) this.owner.owner).config.itemCallback.getChangePayload(obj, obj1);
        } else {
            throw new AssertionError();
        }
    }
}
