/*
 * Capability lookups return Object, so callers cast the result.
 */
package descriptors;

/** A module: its capabilities by key. */
public interface ModuleOwner {
   Object getCapability(keys.CapabilityKeys key);
}
