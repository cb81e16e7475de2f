package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemHolder;

import app.click.ItemClickListener;

import com.sytaren.dawnislandk.R;

import java.util.ArrayList;
import java.util.List;

/** A settings list's rows: each item's label and its edit button, whose tap goes to the child-click listener. */
public abstract class EditRowAdapter extends ItemHolder<RecyclerView.ViewHolder> {
    public ItemClickListener childClickListener;

    protected abstract String label(Object item);

    public void setOnItemChildClickListener(ItemClickListener listener) {
        this.childClickListener = listener;
    }

    public void setList(List<?> items) {
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.findViewById(R.id.edit).setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && childClickListener != null) {
                childClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.settingLabel)).setText(label(data.get(position)));
    }
}
