/*
 * Static lookup from a JVM method signature string to the name the JVM method really has, filled
 * once when the class loads.
 */
package pd;

import java.util.HashMap;
import java.util.Map;

import names.Identifier;

/** Built-in functions whose JVM method has another name, by JVM signature. */
public final class p0_2 {
   public static final Map<String, Identifier> j = new HashMap<>();

   static {
      String[][] numbers = {{"toByte", "B", "byteValue"}, {"toShort", "S", "shortValue"}, {"toInt", "I", "intValue"},
            {"toLong", "J", "longValue"}, {"toFloat", "F", "floatValue"}, {"toDouble", "D", "doubleValue"}};
      for (String[] number : numbers) {
         // A key joins class, name, an empty parameter list and the return descriptor: the toInt
         // row gives java/lang/Number.toInt()I, mapped to intValue.
         j.put("java/lang/Number." + number[0] + "()" + number[1], Identifier.identifier(number[2]));
      }
      j.put("java/lang/CharSequence.get(I)C", Identifier.identifier("charAt"));
      j.put("java/util/List.removeAt(I)Ljava/lang/Object;", Identifier.identifier("remove"));
   }

   private p0_2() {
   }
}
