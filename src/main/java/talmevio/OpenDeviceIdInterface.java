/*
 * Client-side proxy for a remote service that returns one open device identifier string.
 * OpenDeviceIdProxy wraps an IBinder obtained elsewhere, and getOpenDeviceId writes a fixed
 * interface token, sends a single blocking transaction and reads back a string. No stub or
 * asInterface helper is defined here, so callers construct the proxy directly.
 */
package talmevio;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public interface OpenDeviceIdInterface extends IInterface {

    String getOpenDeviceId();

    abstract class OpenDeviceIdHolder {

        public static final class OpenDeviceIdProxy implements OpenDeviceIdInterface {
            private IBinder remote;

            public OpenDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return remote;
            }

            public final String getOpenDeviceId() {
                // Because the result starts as an empty string, a RemoteException returns ""
                // rather than null. A reply that carries a null string does return null.
                String openDeviceId = "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // This reaches the service's first method. A RemoteException is logged; other
                    // exceptions propagate after recycling.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    openDeviceId = reply.readString();
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return openDeviceId;
                }
                reply.recycle();
                data.recycle();
                return openDeviceId;
            }
        }
    }
}
