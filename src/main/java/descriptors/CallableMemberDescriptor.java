/*
 * Both queries return members of this same interface, so callers can follow originals and
 * overrides step by step.
 */
package descriptors;

import java.util.Collection;

/** A function or property (kotlin-reflect): the one it was copied from and those it overrides. */
public interface CallableMemberDescriptor {
    CallableMemberDescriptor getOriginal();

    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();
}
