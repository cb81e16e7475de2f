/*
 * Maps a Java type parameter to the descriptor the resolver built for it.
 */
package resolve;

import descriptors.TypeParameterDescriptor;
import reflect.JavaTypeParameter;

/** Finds the descriptor of a Java type parameter (kotlin-reflect). */
public interface TypeParameterResolver {
    TypeParameterDescriptor resolveTypeParameter(JavaTypeParameter javaTypeParameter);
}
