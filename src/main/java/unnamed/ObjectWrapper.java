/*
 * Binder interface whose Stub registers itself under a fixed descriptor. asInterface returns null
 * for a null binder, the local object when one is registered in the same process, and otherwise an
 * ObjectWrapperProxy around the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public static class Stub extends BaseBinder implements ObjectWrapper {

        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder ibinder) {
            if (ibinder == null) {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return (iinterface instanceof ObjectWrapper) ? (ObjectWrapper) iinterface : new ObjectWrapperProxy(ibinder);
        }
    }
}
