/*
 * One flag, false by default, so the popUpTo destination itself stays.
 */
package navigation;

/** PopUpToBuilder of the navOptions DSL: whether the popUpTo destination goes too. */
public class PopUpToBuilder {
    public boolean inclusive;
}
