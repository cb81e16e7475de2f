/*
 * Holds the two views of one settings row: the switch and the text that shows its state. Both are
 * fixed in the constructor.
 */
package binding;

import android.view.View;

/** The views of a settings row: a switch and the text that tells its state. */
public final class SwitchRowBinding {
    public final View switchView;
    public final View textView;

    public SwitchRowBinding(View switchView, View textView) {
        this.switchView = switchView;
        this.textView = textView;
    }
}
