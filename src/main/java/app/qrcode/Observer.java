package app.qrcode;

/** Listens to measurement events on behalf of a connector listener (QrDecodeHelper kind 0). */
public final class Observer {
    public final QrDecodeHelper owner;
    public final int kind;

    public Observer(QrDecodeHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
