package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;

import dialog.DialogBuilder;

/** material-dialogs' lifecycleOwner extension under this name: the owner's destruction dismisses the dialog. */
public final class DialogLifecycle {
    private DialogLifecycle() {
    }

    public static MaterialDialog lifecycleOwner(DialogBuilder builder, LifecycleOwner owner) {
        return LifecycleExtKt.lifecycleOwner(builder.dialog, owner);
    }
}
