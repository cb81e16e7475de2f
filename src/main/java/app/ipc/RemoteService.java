package app.ipc;

import android.os.IInterface;

/** The remote binder interface that RemoteItemLongClickProxy stands for on the calling side. */
public interface RemoteService extends IInterface {
}
