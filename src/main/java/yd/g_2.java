/*
 * t receives the list the loaded annotation belongs in; the visitor it returns gets each argument
 * through visit, and visitEnd marks the end.
 */
package yd;

import java.util.List;

/** Loads annotations of a compiled class: t loads one into result and returns a visitor of its arguments. */
public interface g_2 {
   ArgumentVisitor t(names.ClassIdentifier annotationClassId, md.a_2 source, List<Object> result);

   /** Receives an annotation's arguments by name, then its end. */
   interface ArgumentVisitor {
      void visit(fe.f_2 name, Object value);

      void visitEnd();
   }
}
