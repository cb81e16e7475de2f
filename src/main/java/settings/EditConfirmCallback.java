/*
 * Runs when an edit dialog is submitted: it reads both fields, trims them, and passes them with
 * the item's position to the screen that opened the dialog.
 */
package settings;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment;
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The submit of an edit dialog: the two fields' text goes to the screen as the new remark and
 * content of the item at position; kind 0 a common post, 1 an emoji.
 */
public final class EditConfirmCallback implements Function1<MaterialDialog, Unit> {
    public final EditText remarkText;
    public final EditText contentText;
    public final Object fragment;
    public final int position;
    public final int kind;

    public EditConfirmCallback(EditText remarkText, EditText contentText, Object fragment, int position, int kind) {
        this.remarkText = remarkText;
        this.contentText = contentText;
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        // Trimmed, so surrounding spaces never reach the stored item: "  tea " is saved as "tea".
        String remark = remarkText.getText().toString().trim();
        String content = contentText.getText().toString().trim();
        // Only 0 picks the common-post screen and any other kind goes to the emoji screen;
        // fragment must have the matching type, or the cast throws ClassCastException.
        if (kind == 0) {
            ((CommonPostsFragment) fragment).editCommonPost(position, remark, content);
        } else {
            ((EmojiSettingFragment) fragment).editEmoji(position, remark, content);
        }
        return Unit.INSTANCE;
    }
}
