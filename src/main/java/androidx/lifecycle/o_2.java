/*
 * function must be a Function1, or the first change throws ClassCastException; whatever the
 * function returns is dropped.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/**
 * An Observer that hands each value to a Kotlin function (the form Kotlin gives a lambda passed
 * as an Observer); every kind observes alike, kind only tells the call sites apart.
 */
public final class o_2 implements Observer {
  public final int kind;

  public final Object function;

  public o_2(int kind, Object function) {
    this.kind = kind;
    this.function = function;
  }

  @Override public void onChanged(Object value) {
    ((Function1) function).invoke(value);
  }
}
