/*
 * Keeps the owner untyped along with a kind code; the code, not the owner's class, tells which of
 * the two targets it is.
 */
package references;

import app.renrolin.CommentReferenceTarget;

/** A reference span's target: kind 0 a CommentsFragment owner, any other kind a QuotePopup. */
public final class ReferenceTargetHolder implements CommentReferenceTarget {
    public final Object owner;
    public final int kind;

    public ReferenceTargetHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
