/*
 * Stands in for XPopup's PopupInfo (com.lxj.xpopup.core.PopupInfo; XPopup is not served): the
 * options a popup is shown with. Called members only.
 */
package popup;

public class PopupConfig {
    /** The popup's lifecycle callback (XPopup's xPopupCallback, a SimpleCallback). */
    public com.lxj.xpopup.interfaces.SimpleCallback callback;
}
