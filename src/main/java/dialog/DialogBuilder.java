/*
 * Wraps one MaterialDialog that the constructor creates. The instance methods pass straight
 * through to it. The statics take the builder first and return the dialog itself, so calls can
 * chain on it. listItems builds the row list, wraps the selection and installs both through the
 * app's ChoiceAdapter.
 */
package dialog;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.DialogBehavior;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import app.list.ChoiceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * material-dialogs' MaterialDialog (a final class) under this name: the dialog it builds, each
 * call handed on to it. The statics are MaterialDialog's $default calls; mask tells which
 * arguments were left out, and those come as null.
 */
public class DialogBuilder {
    public final MaterialDialog dialog;

    public DialogBuilder(Context context, DialogBehavior behavior) {
        this.dialog = new MaterialDialog(context, behavior);
    }

    public <T extends View> T findViewById(int id) {
        // T is inferred at the call site, so a wrong type fails only when the result is used.
        return dialog.findViewById(id);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public static MaterialDialog title(DialogBuilder builder, Integer res, String text, int mask) {
        // res and text pass through as given.
        return builder.dialog.title(res, text);
    }

    public static MaterialDialog positiveButton(DialogBuilder builder, Integer res,
            Function1<? super MaterialDialog, Unit> click, int mask) {
        // The text argument is null here, so the label comes from res alone.
        return builder.dialog.positiveButton(res, null, click);
    }

    public static MaterialDialog negativeButton(DialogBuilder builder, Integer res,
            Function1<? super MaterialDialog, Unit> click, int mask) {
        // As with positiveButton, the label comes from res and the text is null.
        return builder.dialog.negativeButton(res, null, click);
    }

    /** material-dialogs' listItems: the items of the array res (or items) in the app's ChoiceAdapter rows, selection given the picked index and text. */
    public static MaterialDialog listItems(DialogBuilder builder, Integer res,
            List<? extends CharSequence> items, boolean waitForPositiveButton,
            Function3<? super MaterialDialog, ? super Integer, ? super CharSequence, Unit> selection,
            int mask) {
        // A given items list is copied. Otherwise res must be non-null, because it is unboxed to
        // read the string array from the dialog's window context.
        List<CharSequence> rows = items != null ? new ArrayList<>(items)
                : Arrays.asList(builder.dialog.getWindowContext().getResources().getTextArray(res));
        // The selection is rewrapped so the adapter gets its own function, and a null selection
        // stays null.
        return DialogListExtKt.customListAdapter(builder.dialog,
                new ChoiceAdapter(builder.dialog, rows, waitForPositiveButton,
                        selection == null ? null : (dialog, index, item) -> selection.invoke(dialog, index, item)), null);
    }
}
