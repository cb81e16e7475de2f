/*
 * Each query takes the class being served. getFunctions looks members up by name, and
 * getFunctionsNames lists the names that can be asked for.
 */
package deserialization;

import java.util.Collection;
import names.Identifier;

/** Members a class read from metadata gets beyond its own (kotlin-reflect). */
public interface AdditionalClassPartsProvider {
    Collection<?> getSupertypes(DeserializedClassDescriptor classDescriptor);

    Collection<?> getFunctions(Identifier name, DeserializedClassDescriptor classDescriptor);

    Collection<Identifier> getFunctionsNames(DeserializedClassDescriptor classDescriptor);

    Collection<?> getConstructors(DeserializedClassDescriptor classDescriptor);
}
