/*
 * Receives the problems a class reader runs into: supertypes it could not resolve, and members
 * whose visibility it could not work out.
 */
package reporting;

import classifiers.ClassDescriptor;
import descriptors.CallableMemberDescriptor;
import java.util.ArrayList;

/** Told of what could not be resolved while reading a class (kotlin-reflect). */
public interface ErrorReporter {
    void reportIncompleteHierarchy(ClassDescriptor descriptor, ArrayList<String> unresolvedSuperClasses);

    void reportCannotInferVisibility(CallableMemberDescriptor descriptor);
}
