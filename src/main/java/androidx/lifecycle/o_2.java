package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/** An Observer that hands each value to a Kotlin function (the lambda's SAM wrapper). */
public final class o_2 implements Observer<Object> {
   public final int kind;
   public final Function1 function;

   public o_2(int kind, Function1 function) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
