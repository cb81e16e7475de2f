/*
 * One class serves both roles, and kind tells which. origin names the origin it was made for.
 * Every field is fixed at construction.
 */
package handles;

/**
 * A connector listener, and the handle a registration returns (kind 5: the origin registered with
 * its connector).
 */
public class ListenerHandle implements handle.ListenerHandle {
    public final Object owner;
    public final int kind;
    public final String origin;

    public ListenerHandle(Object owner, int kind, String origin) {
        this.owner = owner;
        this.kind = kind;
        this.origin = origin;
    }
}
