// Stand-in for ics-openvpn's AIDL interface de.blinkt.openvpn.core.IServiceStatus (in-process only).
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IServiceStatus {

    void setCachedPassword(String uuid, int type, String password) throws RemoteException;

    abstract class Stub extends Binder implements IServiceStatus {
        public static IServiceStatus asInterface(IBinder binder) {
            // Remote binders give null here; AIDL stubs return a proxy.
            return binder instanceof IServiceStatus ? (IServiceStatus) binder : null;
        }
    }
}
