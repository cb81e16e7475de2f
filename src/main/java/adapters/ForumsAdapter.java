/*
 * Each row is a bare TextView made in onCreateViewHolder and given its Community's name in
 * onBindViewHolder. Callers change or replace items, then call refresh to redraw every row. items
 * must hold only Community objects, or binding throws ClassCastException.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.dawnislandk.data.local.entity.Community;

import java.util.ArrayList;
import java.util.List;

/** The communities of the forum list, a row each with its name; refresh shows a new items list. */
public class ForumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((Community) items.get(position)).name);
    }
}
