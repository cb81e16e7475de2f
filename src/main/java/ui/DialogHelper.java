/*
 * Passes the view straight to material-dialogs' ViewsKt.isVisible and returns its answer
 * unchanged.
 */
package ui;

import android.view.View;

/** material-dialogs' isVisible (a view shown, a button with text) under another name. */
public final class DialogHelper {
  private DialogHelper() {
  }

  public static boolean isVisible(View view) {
    return com.afollestad.materialdialogs.utils.ViewsKt.isVisible(view);
  }
}
