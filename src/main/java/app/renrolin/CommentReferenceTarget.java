package app.renrolin;

/** Whom a reference span tells of a click: a ReferenceTargetHolder. */
public interface CommentReferenceTarget {
}
