package p5;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;

/**
 * Two roles under one name. G is CameraX's Futures.immediateFuture. S passes an annotation's
 * arguments, read by reflection, to a visitor.
 */
public final class a_2 {
    private a_2() {
    }

    public static <V> ListenableFuture<V> G(V value) {
        return Futures.immediateFuture(value);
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
