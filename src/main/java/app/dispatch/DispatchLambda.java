package app.dispatch;

import app.notification.NotificationViewModel;

import com.sytaren.dawnislandk.screens.notification.NotificationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * INTERIM, to be deleted: stands in for DispatchLambda.kt while that file is LEFT OUT of the
 * build (its other kinds wait on other issues), with the two kinds the notifications screen
 * uses, as DispatchLambda.kt writes them. When DispatchLambda.kt enters the build, delete this
 * file (the two would declare one class twice).
 */
public final class DispatchLambda extends lambdas.BaseLambda implements Function1<Object, Object> {
  public final Object captured;

  public final int kind;

  public DispatchLambda(Object captured, int kind) {
    super(1);
    this.captured = captured;
    this.kind = kind;
  }

  @Override public Object invoke(Object p1) {
    switch (kind) {
      case 6: {
        NotificationViewModel viewModel = ((NotificationFragment) captured).viewModel;
        String text = (String) p1;
        if (!text.equals(viewModel.query)) {
          viewModel.reset();
          viewModel.query = text;
        }
        return Unit.INSTANCE;
      }
      case 7:
        ((NotificationViewModel) captured).notifications.setValue(p1);
        return Unit.INSTANCE;
      default:
        throw new IllegalStateException("DispatchLambda kind " + kind + " is in DispatchLambda.kt");
    }
  }
}
