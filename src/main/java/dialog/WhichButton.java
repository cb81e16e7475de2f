package dialog;

/** material-dialogs' WhichButton (an enum) under this name. */
public final class WhichButton {
    public static final com.afollestad.materialdialogs.WhichButton POSITIVE = com.afollestad.materialdialogs.WhichButton.POSITIVE;

    private WhichButton() {
    }
}
