package m4;

import android.view.View;

import app.list.RowAdapter;

/** The list adapter's addFooterView (BRVAH's BaseQuickAdapter) under another name. */
public final class j_2 {
  private j_2() {
  }

  public static int O(RowAdapter adapter, View view) {
    return adapter.addFooterView(view);
  }
}
