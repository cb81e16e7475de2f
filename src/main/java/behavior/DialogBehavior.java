package behavior;

import com.afollestad.materialdialogs.ModalDialog;

/** material-dialogs' dialog behaviours under this name: DEFAULT is the modal one. */
public final class DialogBehavior {
    public static final com.afollestad.materialdialogs.DialogBehavior DEFAULT = ModalDialog.INSTANCE;

    private DialogBehavior() {
    }
}
