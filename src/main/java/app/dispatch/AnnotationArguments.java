/*
 * Invokes each method the annotation type declares on the annotation to read its value. It passes
 * fe.f_2.e of the method name, with that value, to the visitor, then calls visitEnd.
 */
package app.dispatch;

import java.lang.reflect.Method;

/** Passes an annotation's arguments, read by reflection, to a visitor. */
public final class AnnotationArguments {
    private AnnotationArguments() {
    }

    public static void visit(yd.g_2.ArgumentVisitor visitor, java.lang.annotation.Annotation annotation, Class<?> annotationType) {
        for (Method method : annotationType.getDeclaredMethods()) {
            try {
                method.setAccessible(true);
                visitor.visit(fe.f_2.e(method.getName()), method.invoke(annotation));
            } catch (ReflectiveOperationException e) {
                // A reflection failure stops the walk with an unchecked exception, so visitEnd is
                // never reached.
                throw new IllegalArgumentException(e);
            }
        }
        visitor.visitEnd();
    }
}
