/*
 * Settings list rows: subclasses give the label function, view type 0 builds a row with a label
 * and an edit button, other types go to the superclass, and an edit tap reaches the child-click
 * listener with this adapter and the row's position.
 */
package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;
import app.list.RowAdapter;

import com.sytaren.dawnislandk.R;

import kotlin.jvm.functions.Function1;

/** A settings list's rows: each item's label and its edit button, whose tap goes to the child-click listener. */
public abstract class EditRowAdapter extends RowAdapter {
    /**
     * May stay null, and taps are then ignored.
     */
    public ItemClickListener childClickListener;

    protected EditRowAdapter(Function1<Object, String> label) {
        super(label);
    }

    public void setOnItemChildClickListener(ItemClickListener listener) {
        this.childClickListener = listener;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches rows itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_setting, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.findViewById(R.id.edit).setOnClickListener(view -> {
            // Read at tap time because the row may have been rebound to another item; NO_POSITION
            // means it is no longer bound to one.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && childClickListener != null) {
                childClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips a position that is past the end of the data.
        if (position < data.size()) {
            ((TextView) holder.itemView.findViewById(R.id.settingLabel)).setText(label.invoke(data.get(position)));
        }
    }
}
