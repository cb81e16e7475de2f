/*
 * isActive just reports the public enabled flag, which callers set directly.
 */
package extensions;

/** An adapter's load-more row: active while loading more is enabled. */
public class AdapterExtension {
    public boolean enabled;

    public boolean isActive() {
        return enabled;
    }
}
