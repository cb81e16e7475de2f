/*
 * Keeps a dialog's submit button enabled only while both of its fields hold non-blank text, and
 * rechecks after each edit of the watched field.
 */
package settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

/**
 * Watches one field of a two-field edit dialog: the submit button is on only while neither this
 * field nor the other is blank. kind tells the field (0/1 a common post's remark/number, 4/5 an
 * emoji's remark/value).
 */
public final class SubmitEnabler implements TextWatcher {
    public final DialogActionButton submit;
    public final EditText other;
    public final int kind;

    public SubmitEnabler(DialogActionButton submit, EditText other, int kind) {
        this.submit = submit;
        this.other = other;
        this.kind = kind;
    }

    /**
     * Only the finished text matters, so the earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as blank: this field holding "  " while the other holds "abc" disables
        // submit.
        submit.setEnabled(!kotlin.text.StringsKt.isBlank(s) && !kotlin.text.StringsKt.isBlank(other.getText()));
    }
}
