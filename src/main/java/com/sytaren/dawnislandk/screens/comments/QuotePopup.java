package com.sytaren.dawnislandk.screens.comments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.CenterPopupView;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;

/** The reply a reference points to, over the thread: a spinner until liveData gives the reply. */
public final class QuotePopup extends CenterPopupView {
    public LiveData<Comment> liveData;
    public final Observer<Comment> observer = this::showQuote;

    public QuotePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_quote;
    }

    public void showQuote(Comment comment) {
        if (comment == null) {
            return;
        }
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        findViewById(R.id.quote).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.content)).setText(comment.content);
    }
}
