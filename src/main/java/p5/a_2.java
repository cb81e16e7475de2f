package p5;

import java.lang.reflect.Method;

/** S passes an annotation's arguments, read by reflection, to a visitor. */
public final class a_2 {
    private a_2() {
    }

    public static void S(yd.g_2.ArgumentVisitor visitor, java.lang.annotation.Annotation annotation, Class<?> annotationType) {
        for (Method method : annotationType.getDeclaredMethods()) {
            try {
                method.setAccessible(true);
                visitor.visit(fe.f_2.e(method.getName()), method.invoke(annotation));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        visitor.visitEnd();
    }
}
