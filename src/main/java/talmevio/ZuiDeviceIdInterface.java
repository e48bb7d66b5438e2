/*
 * Defines a Binder interface for a device identifier service that offers a support check, two
 * plain identifier queries and two key-based lookups, with a server stub and a client proxy.
 * ZuiDidStub.asInterface returns a same-process implementation registered under the descriptor or
 * wraps the IBinder in ZuiDidProxy. Every proxy call writes the interface token and, where needed,
 * a key, then sends one blocking transaction and reads a possible remote exception before the
 * result. onTransact follows the same order on the serving side, and both sides share transaction
 * codes that must match the remote service's numbering.
 */
package talmevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * The declaration order differs from the code numbering below: getDeviceId is offset 0, getOaid 1,
 * isSupported 2, getValueForKey 3 and getSecondaryValueForKey 4.
 */
public interface ZuiDeviceIdInterface extends IInterface {

    String getValueForKey(String key);

    String getSecondaryValueForKey(String key);

    String getOaid();

    String getDeviceId();

    boolean isSupported();

    abstract class ZuiDidStub extends Binder implements ZuiDeviceIdInterface {

        public ZuiDidStub() {
        }

        /**
         * Cast an IBinder object into a ZuiDeviceIdInterface, generating a proxy if needed.
         */
        public static ZuiDeviceIdInterface asInterface(IBinder obj) {
            // A null binder gives null rather than a proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // Only a binder in this process with a matching local interface returns non-null here.
            // A binder from another process falls through to a new proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ZuiDeviceIdInterface))) {
                return ((ZuiDeviceIdInterface) iin);
            }
            return new ZuiDidProxy(obj);
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // The descriptor query carries no token, so it is answered before any
                // enforceInterface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Each branch enforces the token, runs the local method, and writes the
                // no-exception marker before the result, in the order the proxy reads them.
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(descriptor);
                    String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getOaid: {
                    data.enforceInterface(descriptor);
                    String _result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isSupported();
                    reply.writeNoException();
                    // The boolean is sent as 1 or 0; the proxy returns false only for 0.
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_getValueForKey: {
                    data.enforceInterface(descriptor);
                    String key;
                    // The key is read right after the token, which matches where the proxy writes
                    // it.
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
                    // Unknown codes go to Binder's default handling. A RemoteException there is
                    // logged and true is returned, so the code is still reported as handled.
                    try {
                        return super.onTransact(code, data, reply, flags);
                    } catch (RemoteException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    return true;
                }
            }
        }

        /**
         * Serves as the request token and as the queryLocalInterface key. enforceInterface rejects
         * any request whose token differs.
         */
        private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        static final int TRANSACTION_getDeviceId = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isSupported = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getValueForKey = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getSecondaryValueForKey = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final class ZuiDidProxy implements ZuiDeviceIdInterface {
            ZuiDidProxy(IBinder remote) {
                mRemote = remote;
            }

            private IBinder mRemote;

            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * str stays null until the reply is read, so a RemoteException from transact or
             * readException returns null. Other throwables are rethrown after both parcels are
             * recycled.
             */
            @Override
            public final String getDeviceId() {
                String str = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call block until the service replies.
                    mRemote.transact(TRANSACTION_getDeviceId, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return str;
                }
                reply.recycle();
                data.recycle();
                return str;
            }

            /**
             * Same exchange as getDeviceId with the getOaid code; returns null on a
             * RemoteException.
             */
            @Override
            public final String getOaid() {
                String str = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getOaid, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return str;
                }
                reply.recycle();
                data.recycle();
                return str;
            }

            /**
             * A reply int of 0 returns false at once, recycling the parcels first because the
             * later recycle is skipped; any nonzero value falls through to true. A RemoteException
             * also gives false, so false can mean either unsupported or unreachable.
             */
            @Override
            public final boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isSupported, data, reply, 0);
                    reply.readException();
                    if (0 == reply.readInt()) {
                        reply.recycle();
                        data.recycle();
                        return false;
                    }
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return false;
                }
                reply.recycle();
                data.recycle();
                return true;
            }

            @Override
            public final String getValueForKey(String key) {
                String str = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The key goes right after the token. writeString accepts null, which the stub
                    // reads back as null.
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_getValueForKey, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return str;
                }
                reply.recycle();
                data.recycle();
                return str;
            }

            /**
             * Same request layout as getValueForKey, differing only in the transaction code.
             */
            @Override
            public final String getSecondaryValueForKey(String key) {
                String str = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_getSecondaryValueForKey, data, reply, 0);
                    reply.readException();
                    str = reply.readString();
                } catch (Throwable throwable) {
                    reply.recycle();
                    data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return str;
                }
                reply.recycle();
                data.recycle();
                return str;
            }
        }
    }
}
