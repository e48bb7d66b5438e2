/*
 * Defines a Binder interface for a device identifier service with a plain identifier query and two
 * key-based lookups, plus a server stub and a client proxy. SamsungDeviceIdStub.asInterface turns
 * the service's IBinder into a same-process implementation or a SamsungDeviceIdProxy. Proxy calls
 * write the token and, for lookups, the key, then send one blocking transaction and read back a
 * string. The stub's onTransact reads in the same order, and both sides share transaction codes
 * that must match the remote service.
 */
package talmevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public interface SamsungDeviceIdInterface extends IInterface {

    /**
     * The key-based lookups send the key as a single string after the token. The stub reads it
     * back with readString before dispatching.
     */
    String getValueForKey(String key);

    String getSecondaryValueForKey(String key);

    String getDeviceId();

    abstract class SamsungDeviceIdStub extends Binder implements SamsungDeviceIdInterface {

        public SamsungDeviceIdStub() {
        }

        /**
         * Cast an IBinder object into a SamsungDeviceIdInterface, generating a proxy if needed.
         */
        public static SamsungDeviceIdInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SamsungDeviceIdInterface))) {
                return ((SamsungDeviceIdInterface) iin);
            }
            return new SamsungDeviceIdProxy(obj);
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
            String descriptor = DESCRIPTOR;
            // Each branch enforces the token, reads any key and runs the local method. It then
            // writes the no-exception marker before the string result, in the order the proxy
            // reads them.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(descriptor);
                    String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getValueForKey: {
                    data.enforceInterface(descriptor);
                    String key;
                    key = data.readString();
                    String _result = this.getValueForKey(key);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSecondaryValueForKey: {
                    data.enforceInterface(descriptor);
                    String key;
                    key = data.readString();
                    String _result = this.getSecondaryValueForKey(key);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes fall to Binder's default handling. A RemoteException there is
                    // logged and false is returned, which reports the code as unhandled.
                    try {
                        return super.onTransact(code, data, reply, flags);
                    } catch (RemoteException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    return false;
                }
            }
        }

        private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        /**
         * getDeviceId takes offset 0 even though it is declared last in the interface. The
         * numbering, not the declaration order, decides which remote method runs.
         */
        static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getValueForKey = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getSecondaryValueForKey = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final class SamsungDeviceIdProxy implements SamsungDeviceIdInterface {
            SamsungDeviceIdProxy(IBinder remote) {
                mRemote = remote;
            }

            private IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final String getDeviceId(){
                // The result starts empty, so a RemoteException yields "". Other exceptions
                // propagate, and the finally block recycles both parcels on every path.
                String str = "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getDeviceId, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (RemoteException e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return str;
            }

            @Override
            public final String getValueForKey(String key) {
                String str = "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The key follows the token and must be written before transact. A null key is
                    // written as a null string.
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_getValueForKey, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (RemoteException e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return str;
            }

            @Override
            public final String getSecondaryValueForKey(String key){
                String str = "";
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as getValueForKey, differing only in the transaction code.
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_getSecondaryValueForKey, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (RemoteException e) {
                    ThrowableExtension.printStackTrace(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return str;
            }
        }
    }
}
