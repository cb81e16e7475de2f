/*
 * One accessor that gives the callable's descriptor as a plain Object.
 */
package reflection;

/** A reflected callable (KCallableImpl): its descriptor. */
public interface CallableElement {
   Object getDescriptor();
}
