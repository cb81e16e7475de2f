/*
 * A single method, so a lambda can stand in for the command; h answers with a boolean.
 */
package f1;

import android.view.View;

/** androidx.core's AccessibilityViewCommand with its arguments left out: h performs it on the view. */
public interface v_2 {
    boolean h(View view);
}
