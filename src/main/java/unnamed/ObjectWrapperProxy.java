/*
 * Holds a binder for the interface and returns it unchanged from asBinder.
 */
package unnamed;

import android.os.IBinder;

/** An ObjectWrapper over a binder of another process. */
public class ObjectWrapperProxy implements ObjectWrapper {
    public final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
