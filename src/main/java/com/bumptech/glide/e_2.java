package com.bumptech.glide;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlinx.coroutines.Job;

/**
 * Merged helper name, not Glide. M is AppCompat's AppLocalesStorageHelper.readLocales; c cancels a
 * coroutine Job.
 */
public class e_2 {
    static final String APP_LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    public e_2() {
    }

    /** material-dialogs' listItems: the items of the array res (or items) in the app's ChoiceAdapter rows, selection given the picked index and text. */
    public static com.afollestad.materialdialogs.MaterialDialog E(dialog.DialogBuilder builder, Integer res,
            java.util.List<? extends CharSequence> items, boolean waitForPositiveButton,
            kotlin.jvm.functions.Function3<? super com.afollestad.materialdialogs.MaterialDialog, ? super Integer, ? super CharSequence, kotlin.Unit> selection,
            int mask) {
        java.util.List<CharSequence> rows = items != null ? new java.util.ArrayList<>(items)
                : java.util.Arrays.asList(builder.dialog.getWindowContext().getResources().getTextArray(res));
        return com.afollestad.materialdialogs.list.DialogListExtKt.customListAdapter(builder.dialog,
                new app.list.ChoiceAdapter(builder.dialog, rows, waitForPositiveButton,
                        selection == null ? null : (dialog, index, item) -> selection.invoke(dialog, index, item)), null);
    }

    /** material-dialogs' getActionButton. */
    public static com.afollestad.materialdialogs.internal.button.DialogActionButton k(dialog.DialogBuilder builder,
            com.afollestad.materialdialogs.WhichButton which) {
        return com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(builder.dialog, which);
    }

    /** The language tags stored in the app's locale file, or "" when there are none. */
    public static String M(Context context) {
        String tags = "";
        try (FileInputStream in = context.openFileInput(APP_LOCALES_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    tags = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            return "";
        } catch (XmlPullParserException | IOException e) {
            // An unreadable record counts as no stored locales.
            context.deleteFile(APP_LOCALES_FILE);
            return "";
        }
        return tags != null ? tags : "";
    }

    /** material-dialogs' getActionButton. */
    public static com.afollestad.materialdialogs.internal.button.DialogActionButton k(com.afollestad.materialdialogs.MaterialDialog dialog,
            com.afollestad.materialdialogs.WhichButton which) {
        return com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(dialog, which);
    }

    /** material-dialogs' hasActionButtons. */
    public static boolean w(com.afollestad.materialdialogs.MaterialDialog dialog) {
        return com.afollestad.materialdialogs.actions.DialogActionExtKt.hasActionButtons(dialog);
    }

    public static void c(Job job) {
        job.cancel(null);
    }

    /** XPopup's SimpleCallback (stubs/): runs before the popup shows; nothing by default. */
    public void a() {
    }

    /** XPopup's SimpleCallback (stubs/): runs after the popup is dismissed; nothing by default. */
    public void I(com.lxj.xpopup.core.BasePopupView popupView) {
    }
}
