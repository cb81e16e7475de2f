/*
 * Pairs an owner object with an int kind. Both are fixed at construction, and the class has no
 * behaviour of its own.
 */
package app.qrcode;

/**
 * Listens to measurement events on behalf of a connector listener: kind 0 for the in-app
 * messaging listener, 1 for the crash/clx one (QrDecodeHelper kind 0).
 */
public final class Observer {
    public final Object owner;
    public final int kind;

    public Observer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
