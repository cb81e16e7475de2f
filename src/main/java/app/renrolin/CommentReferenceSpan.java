/*
 * Makes a run of comment text clickable so that a tap opens the referenced post id through the
 * owner held by its target: a CommentsFragment directly, or the fragment behind a QuotePopup.
 */
package app.renrolin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.comments.QuotePopup;

import references.ReferenceTargetHolder;

public final class CommentReferenceSpan extends ClickableSpan {
    public final String postId;
    public final CommentReferenceTarget target;

    public CommentReferenceSpan(String postId, CommentReferenceTarget target) {
        super();
        this.postId = postId;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        CommentReferenceTarget target = this.target;
        if (target != null) {
            // Kind 0 means the owner is a CommentsFragment; any other kind is cast to QuotePopup,
            // so an owner of another type throws ClassCastException.
            ReferenceTargetHolder holder = (ReferenceTargetHolder) target;
            Object owner = holder.owner;
            String id = this.postId;
            switch (holder.kind) {
                case 0:
                    ((CommentsFragment) owner).openReference(id);
                    break;
                default: {
                    QuotePopup popup = (QuotePopup) owner;
                    // From a popup, the tap does nothing unless the popup is showing and has a
                    // fragment to open the reference in.
                    if (popup.isShowing()) {
                        CommentsFragment fragment = popup.commentsFragment;
                        if (fragment != null) {
                            fragment.openReference(id);
                        }
                    }
                    break;
                }
            }
        }

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Keeps the text appearance unchanged
    }
}
