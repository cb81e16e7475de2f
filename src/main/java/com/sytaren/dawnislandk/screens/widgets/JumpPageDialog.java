/*
 * Builds and shows a page-number dialog for a screen. A digits-only field starts with the current
 * page. Each non-empty edit is parsed into a shared FloatHolder, and the positive button passes
 * that holder and the screen to MultiCaseLambda under the caller's branch number. The dialog is
 * bound to the screen's lifecycle and returned to the caller.
 */
package com.sytaren.dawnislandk.screens.widgets;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MultiCaseLambda;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.sytaren.dawnislandk.R;

import kotlin.jvm.functions.Function1;

import runtime.FloatHolder;

/**
 * The "jump to page" dialog of the paged screens: a number field prefilled with the current page,
 * the cursor put after it when shown (MultiCaseLambda branch 5); submit hands the typed page to the
 * screen's MultiCaseLambda branch (9 search, 11 subscriptions).
 */
public final class JumpPageDialog {
    /**
     * Only the static show method is used; no instance is made.
     */
    private JumpPageDialog() {
    }

    public static MaterialDialog show(Fragment screen, int branch, int currentPage) {
        // A holder object, so the text watcher and the button callback share one mutable value
        // that the callback reads when the button is pressed.
        FloatHolder page = new FloatHolder();
        page.value = currentPage;
        String prefill = String.valueOf(currentPage);
        EditText editText = new EditText(screen.requireContext());
        // Number input limits the keyboard to digits, without a sign or a decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(prefill);
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /** An empty field keeps the page typed before. */
            @Override public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Example: from page 3, deleting the 3 keeps 3 in the holder; typing 12 after
                    // that stores 12.
                    page.value = Integer.parseInt(s.toString());
                }
            }
        });
        MaterialDialog dialog = new MaterialDialog(screen.requireContext(), ModalDialog.INSTANCE);
        // Tied to the screen's lifecycle, so the dialog is dismissed when the screen is destroyed.
        LifecycleExtKt.lifecycleOwner(dialog, screen);
        dialog.title(R.string.jump_page, null);
        DialogCustomViewExtKt.customView(dialog, null, editText, false, false, false, false);
        DialogCallbackExtKt.onShow(dialog, (Function1) new MultiCaseLambda(editText, 5, prefill));
        dialog.positiveButton(R.string.jump_page_submit, null, (Function1) new MultiCaseLambda(screen, branch, page));
        dialog.show();
        return dialog;
    }
}
