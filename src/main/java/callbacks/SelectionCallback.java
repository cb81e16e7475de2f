/*
 * A three-argument dialog callback that appends the chosen item's text to the reply popup's edit
 * text.
 */
package callbacks;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A list dialog's selection, by kind. Kind 5: a report reason chosen for a post in the report
 * forum, added to the end of the reply popup's content.
 */
public final class SelectionCallback implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    public final Object target;
    public final int kind;
    public final MaterialDialog dialog;

    public SelectionCallback(Object target, int kind, MaterialDialog dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Whatever kind holds, target is cast to PostPopup, so target must be one or a
     * ClassCastException follows. Neither the index nor the dialog argument is read, and the text
     * is appended after whatever the field already holds.
     */
    @Override
    public Unit invoke(MaterialDialog dialog, Integer index, CharSequence text) {
        ((PostPopup) target).contentLayout.getEditText().append(text);
        return Unit.INSTANCE;
    }
}
