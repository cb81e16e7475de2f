/*
 * Holds a context, a receiver and a callback for one dialog. context and callback are mutable so
 * they can be cleared when the dialog is dismissed. The receiver reference stays fixed.
 */
package app.receiver;

import android.content.Context;

/**
 * A dialog's hold on a broadcast receiver: context is where receiver is registered while the
 * dialog shows, callback what it reports to; DispatchLambda kind 3, the dialog's dismiss
 * callback, unregisters the receiver and lets go of both.
 */
public final class DialogStoreBuilder {
  public Context context;

  public final e.e0_2 receiver;

  public Object callback;

  public DialogStoreBuilder(Context context, e.e0_2 receiver, Object callback) {
    this.context = context;
    this.receiver = receiver;
    this.callback = callback;
  }
}
