/*
 * A three-argument callback for a reason-list dialog that opens the comment screen's post popup as
 * a report. It takes the reply at the stored position from the adapter. It then calls setupAndShow
 * with the screen's current post and forum ids, the report title, and a quote built from the
 * reply's number and the chosen reason.
 */
package commentactions;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import commentlist.CommentAdapter;

import dialog.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A report reason picked for the reply at position (kind 0): the post popup opens, on no thread, with
 * the reply's number and the reason, for the user to send to the forum's duty room.
 */
public final class ReportCallback implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    public final CommentsFragment fragment;
    public final CommentAdapter adapter;
    public final int position;
    public final DialogBuilder dialog;
    public final int kind;

    public ReportCallback(CommentsFragment fragment, CommentAdapter adapter, int position, DialogBuilder dialog, int kind) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MaterialDialog materialDialog, Integer index, CharSequence reason) {
        // The reply is read at the position given when the callback was built; the dialog's own
        // index is not used for it.
        String id = ((Comment) adapter.getItem(position)).id;
        // Example: reply 123 with reason "spam" gives content ">>No.123", then "spam", each on its
        // own line. openConfirmAfterSend is false and the font size is 36.
        PostPopup.setupAndShow(fragment.postPopupLazy.getValue(), fragment.viewModel.currentPostId,
                fragment.viewModel.currentForumId, false, fragment.getString(R.string.report),
                ">>No." + id + "\n" + reason + "\n", 36);
        return Unit.INSTANCE;
    }
}
