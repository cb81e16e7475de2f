/*
 * Binds a list of replies to recycler rows. setList copies the given list and rebinds everything.
 * Each row is created once, with click listeners on seven child views that look up the row's
 * current position at tap time and pass it to childClickListener. Each bind fills the texts,
 * builds the content through CommentText with the reference target, and loads the image through
 * Glide. The adapter remembers its recycler so that callers can reach a shown row's child views.
 */
package commentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemHolder;

import app.click.ItemClickListener;
import app.renrolin.CommentReferenceTarget;

import com.bumptech.glide.Glide;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * A thread's replies as rows: number, user and time, the text (collapsed to COLLAPSED_LINES until
 * expanded), the attached image, and the row actions; a tap on any of CHILD_IDS goes to the
 * child-click listener with the row's position.
 */
public final class CommentAdapter extends ItemHolder<RecyclerView.ViewHolder> {
    /**
     * Every id must exist in list_item_comment, since onCreateViewHolder sets a listener on each
     * one without a null check.
     */
    public static final int[] CHILD_IDS = {R.id.attachedImage, R.id.comment, R.id.content, R.id.copyContent,
            R.id.copyId, R.id.expandSummary, R.id.report};
    /**
     * Content that splits into more than 8 lines is cut to 8 until the comment is expanded.
     */
    public static final int COLLAPSED_LINES = 8;

    public final CommentReferenceTarget referenceTarget;
    /**
     * Set through setOnItemChildClickListener; while it is null, child taps do nothing.
     */
    public ItemClickListener childClickListener;
    private RecyclerView recyclerView;

    public CommentAdapter(CommentReferenceTarget referenceTarget) {
        this.referenceTarget = referenceTarget;
    }

    public void setOnItemChildClickListener(ItemClickListener listener) {
        this.childClickListener = listener;
    }

    public void setList(List<Comment> comments) {
        // Copied, so later changes to the caller's list only show after another setList.
        data = new ArrayList(comments);
        // A full refresh: every shown row is bound again.
        notifyDataSetChanged();
    }

    public List getMData() {
        return data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The view with this id in the shown row at position, or null when that row is not shown. */
    public View getViewByPosition(int position, int viewId) {
        // Only rows laid out right now have a holder; an off-screen position, or no attached
        // recycler, gives null.
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept for getViewByPosition; only the last recycler attached is remembered.
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        for (int id : CHILD_IDS) {
            row.findViewById(id).setOnClickListener(view -> {
                // Looked up on each tap rather than at creation, because a holder is bound to
                // other positions as rows recycle. NO_POSITION during a pending update drops the
                // tap.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && childClickListener != null) {
                    childClickListener.onItemClick(this, view, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Comment comment = (Comment) data.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.refId)).setText("No." + comment.id);
        ((TextView) row.findViewById(R.id.userHash)).setText(comment.userHash);
        ((TextView) row.findViewById(R.id.timestamp)).setText(comment.now);
        float density = row.getResources().getDisplayMetrics().density;
        TextView content = row.findViewById(R.id.content);
        // Density converts 2 dp and 8 dp into pixels for CommentText; at density 3 they are 6 and
        // 24.
        content.setText(CommentText.build(comment.content, referenceTarget, (int) (2 * density), (int) (8 * density)));
        // Counts the newline-separated pieces of the built text, so ten lines collapse to 8 unless
        // expanded. Trailing empty lines do not count, since split drops trailing empty strings.
        boolean collapsed = !comment.expanded && content.getText().toString().split("\n").length > COLLAPSED_LINES;
        content.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        // The expand control is shown exactly when the text is cut.
        row.findViewById(R.id.expandSummary).setVisibility(collapsed ? View.VISIBLE : View.GONE);
        ImageView image = row.findViewById(R.id.attachedImage);
        // Hidden explicitly, since a recycled row could still show the previous row's image.
        if (comment.img == null || comment.img.isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // The loaded url is img followed by ext.
            Glide.with(image).load(comment.img + comment.ext).into(image);
        }
    }
}
