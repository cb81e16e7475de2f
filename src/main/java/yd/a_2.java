/*
 * Groups three maps, kept exactly as passed in final fields; the maps' key and value types are
 * left open, so code reading from them must cast.
 */
package yd;

import java.util.Map;

/** A class's member annotations, property constants and annotation parameter defaults. */
public final class a_2 {
   public final Map<?, ?> memberAnnotations;
   public final Map<?, ?> propertyConstants;
   public final Map<?, ?> annotationParametersDefaultValues;

   public a_2(Map<?, ?> memberAnnotations, Map<?, ?> propertyConstants, Map<?, ?> annotationParametersDefaultValues) {
      this.memberAnnotations = memberAnnotations;
      this.propertyConstants = propertyConstants;
      this.annotationParametersDefaultValues = annotationParametersDefaultValues;
   }
}
