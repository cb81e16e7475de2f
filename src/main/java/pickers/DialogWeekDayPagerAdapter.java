/*
 * Holds a dialog pager's state: a not-null delegate for the current page, the page shown, the
 * progress view and the dialog. PROPERTIES gives the KProperty references the delegated properties
 * use. The static helpers set the shown page and read the progress view through an adapter passed
 * in.
 */
package pickers;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import props.PropertyRef;

/**
 * The pager of a dialog, as i_2 kinds 6 and 7 use it: its current page (a delegated property,
 * the second of its two), the page it shows, and a progress view hidden, with the dialog it is
 * in dismissed, when loading ends.
 */
public class DialogWeekDayPagerAdapter {
    public static final PropertyRef[] PROPERTIES = {
            new PropertyRef(DialogWeekDayPagerAdapter.class, "progressView", "getProgressView()Landroid/view/View;"),
            new PropertyRef(DialogWeekDayPagerAdapter.class, "page", "getPage()I")};

    /**
     * Delegates.notNull throws IllegalStateException on a read before the first write, so page
     * must be set before it is read.
     */
    public final ReadWriteProperty<Object, Integer> pageDelegate = Delegates.INSTANCE.notNull();
    public final View progressView;
    public MaterialDialog dialog;
    /** The page shown; -1 until one is selected. */
    public int shownPage = -1;

    public DialogWeekDayPagerAdapter(View progressView) {
        this.progressView = progressView;
    }

    public static void selectPage(DialogWeekDayPagerAdapter adapter, int page) {
        adapter.shownPage = page;
    }

    public static View getProgressView(DialogWeekDayPagerAdapter adapter) {
        return adapter.progressView;
    }
}
