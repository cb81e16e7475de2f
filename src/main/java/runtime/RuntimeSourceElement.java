/*
 * Wraps the reflected Java element that a runtime descriptor came from; the element is fixed at
 * construction.
 */
package runtime;

import reflect.ReflectJavaElement;

/** The source of a descriptor read at run time: the reflected Java element (kotlin-reflect). */
public final class RuntimeSourceElement {
    public final ReflectJavaElement javaElement;

    public RuntimeSourceElement(ReflectJavaElement javaElement) {
        this.javaElement = javaElement;
    }
}
