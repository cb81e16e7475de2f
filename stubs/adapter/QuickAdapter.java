/*
 * The load-more row counts whenever items exist and the end status doesn't hide it; the library's
 * hasLoadMoreView also needs a load-more listener and load-more enabled.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper (not served): a list adapter
 * with a load-more row after its items and an empty view; subclasses make and bind the rows.
 */
public abstract class QuickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LoadMoreModule loadMoreModule = new LoadMoreModule(this);
    private List<Object> data = new ArrayList<>();
    private boolean emptyView;

    public List<Object> getData() {
        return data;
    }

    public boolean hasEmptyView() {
        return emptyView;
    }

    public void setDefaultEmptyView() {
        emptyView = true;
    }

    public void setDiffNewData(List<Object> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + (loadMoreModule.hasLoadMoreView() ? 1 : 0);
    }

    /** The load-more row: status 1 complete, 2 loading, 3 failed, 4 at the end. */
    public static final class LoadMoreModule {
        public final QuickAdapter baseQuickAdapter;
        public int loadMoreStatus = 1;
        public boolean isLoadEndMoreGone;

        LoadMoreModule(QuickAdapter adapter) {
            baseQuickAdapter = adapter;
        }

        public boolean hasLoadMoreView() {
            return !(loadMoreStatus == 4 && isLoadEndMoreGone) && !baseQuickAdapter.data.isEmpty();
        }

        public int getLoadMoreViewPosition() {
            return baseQuickAdapter.data.size();
        }

        /** Keeps the row when the items don't fill the page; the stand-in measures no page. */
        public void checkDisableLoadMoreIfNotFullPage() {
        }
    }
}
