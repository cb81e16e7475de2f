/*
 * Shows the quoted reply in a centered popup once a Comment arrives. showQuote hides the progress
 * bar, shows the quote area, sets the reply's number label and click action, and renders its
 * content through CommentText. observer is one fixed Observer bound to showQuote, so the same
 * instance can be added to liveData and later removed; this class never assigns liveData.
 * showQuote looks views up by id, so the popup's layout must already exist.
 */
package com.sytaren.dawnislandk.screens.comments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.CenterPopupView;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;

import commentlist.CommentText;

import references.ReferenceTargetHolder;

/**
 * The reply a reference points to, over the thread: a spinner until liveData gives the reply,
 * then its number, which opens its thread, and text, whose own references open further quotes
 * (kind 1 targets).
 */
public final class QuotePopup extends CenterPopupView {
    public final CommentsFragment commentsFragment;
    public final String quoteId;
    public LiveData<Comment> liveData;
    /**
     * Kept as a field because each evaluation of a method reference makes a new object, and
     * removing an observer needs the same instance that was added.
     */
    public final Observer<Comment> observer = this::showQuote;

    public QuotePopup(Context context, CommentsFragment commentsFragment, String quoteId) {
        super(context);
        this.commentsFragment = commentsFragment;
        this.quoteId = quoteId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quote;
    }

    public void showQuote(Comment comment) {
        // A null value leaves the spinner showing and the quote area hidden.
        if (comment == null) {
            return;
        }
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.quote).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.refId)).setText("No." + comment.id);
        // A tap on the number opens the thread that holds the reply (TaskRunnable kind 21).
        findViewById(R.id.refId).setOnClickListener(v -> {
            dismiss();
            new app.db.TaskRunnable(commentsFragment, 21, comment.parentId).run();
        });
        // Both sizes go from dp to whole pixels, with truncation; at density 2.625, 2 becomes 5
        // (from 5.25) and 8 becomes 21.
        float density = getResources().getDisplayMetrics().density;
        ((TextView) findViewById(R.id.content)).setText(CommentText.build(comment.content,
                new ReferenceTargetHolder(this, 1), (int) (2 * density), (int) (8 * density)));
    }
}
