/*
 * Rows live in data, inherited from adapter.ItemHolder. Positions below data.size() are item rows,
 * rendered through label into list_item_notification. The single position after them is the footer
 * when footerView is set. Replacing the list, adding the footer or dropping it each calls
 * notifyDataSetChanged, so every row rebinds.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.dawnislandk.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list screen's rows: each item shown as the text label gives it, then the footer view when one
 * is added (the no-more-data view).
 */
public class RowAdapter extends adapter.ItemHolder<RecyclerView.ViewHolder> {
  public final Function1<Object, String> label;

  public View footerView;

  /** What a tap and a long press on a row do with its item; null: nothing. */
  public java.util.function.Consumer<Object> onRowClick;

  public java.util.function.Consumer<Object> onRowLongClick;

  public RowAdapter(Function1<Object, String> label) {
    this.label = label;
  }

  /** Shows list in place of the rows; commitCallback, when given, runs once it is shown. */
  public void M(List<Object> list, Runnable commitCallback) {
    // Kept by reference, so later changes to list reach the rows on their next bind.
    data = list;
    notifyDataSetChanged();
    if (commitCallback != null) {
      // Runs right away, before the RecyclerView has laid out the new rows.
      commitCallback.run();
    }
  }

  /** Shows list in place of the rows. */
  public void Q(List<?> list) {
    M((List<Object>) list, null);
  }

  /** Drops the footer, back to a list that may still load more. */
  public void resetState() {
    footerView = null;
    notifyDataSetChanged();
  }

  /** Shows view after the rows; returns its position. */
  public int addFooterView(View view) {
    footerView = view;
    notifyDataSetChanged();
    // The footer's position equals the row count: with 3 rows it sits at 3, and getItemCount then
    // gives 4.
    return data.size();
  }

  @Override public int getItemCount() {
    return data.size() + (footerView == null ? 0 : 1);
  }

  @Override public int getItemViewType(int position) {
    return position < data.size() ? 0 : 1;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 wraps footerView itself instead of inflating a view.
    View view = viewType == 0
        ? LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false)
        : footerView;
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (position < data.size()) {
      Object item = data.get(position);
      ((TextView) holder.itemView).setText(label.invoke(item));
      // Handlers are read at bind time; null clears any listener left from the holder's previous
      // item.
      holder.itemView.setOnClickListener(onRowClick == null ? null : view -> onRowClick.accept(item));
      holder.itemView.setOnLongClickListener(onRowLongClick == null ? null : view -> {
        onRowLongClick.accept(item);
        // Returning true consumes the long press, so no click follows it.
        return true;
      });
    }
  }
}
