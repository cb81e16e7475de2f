/*
 * Keeps a final reference to the pager adapter its page belongs to.
 */
package pickers;

/** A page of a dialog's pager: i_2 kind 6 reselects its adapter's current page. */
public class PagerPage {
    public final DialogWeekDayPagerAdapter adapter;

    public PagerPage(DialogWeekDayPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
