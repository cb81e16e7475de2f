/*
 * Wraps a binder as an IInterface, and asBinder returns the binder it was constructed with.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteItemLongClickProxy implements RemoteService, IInterface {

    public final IBinder binder;

    public RemoteItemLongClickProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

}
