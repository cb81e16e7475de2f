package com.sytaren.dawnislandk.screens.widgets.popups;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * The popup to write a post in: a reply to targetId, or with newPost a new thread in targetFid.
 * setupAndShow points it at its target, shows it and puts the quote in its text.
 */
public final class PostPopup extends BottomPopupView {
    public final EditText postContent;
    public String targetId;
    public String targetFid;
    public boolean newPost;
    public String targetForumName;

    public PostPopup(Context context) {
        super(context);
        postContent = new EditText(context);
        addView(postContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
    }

    /** Kotlin's $default call: mask tells which arguments were left out, and those come as null or false. */
    public static void setupAndShow(PostPopup popup, String targetId, String targetFid, boolean newPost,
            String targetForumName, String quote, int mask) {
        popup.targetId = targetId;
        popup.targetFid = targetFid;
        popup.newPost = newPost;
        popup.targetForumName = targetForumName;
        popup.s();
        if (quote != null) {
            popup.postContent.getText().insert(popup.postContent.getSelectionStart(), quote);
        }
    }
}
