/*
 * Defines a Binder interface for a device identifier service that answers one yes/no query and
 * four string identifier queries, with both a server-side stub and a client-side proxy. A caller
 * passes the service's IBinder to DidStub.asInterface, which returns a same-process implementation
 * if one is registered under the descriptor and otherwise wraps the binder in DidProxy. Each proxy
 * method writes the interface token into a pooled Parcel, sends one blocking transaction with its
 * code, reads any remote exception and then decodes the reply. The stub's onTransact reads and
 * writes in the same order, so the descriptor and the TRANSACTION_ constants must match on both
 * sides.
 */
package talmevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * The methods appear in the same order as the transaction codes below, from isSupported at offset
 * 0 to getUdid at offset 4. The numbering, not the declaration order, decides which remote method
 * a call reaches.
 */
public interface AsusDidInterface extends IInterface {

    boolean isSupported();

    String getOaid();

    String getVaid();

    String getAaid();

    String getUdid();

    abstract class DidStub extends Binder implements AsusDidInterface {

        /**
         * The descriptor is both the token each proxy request starts with and the key passed to
         * queryLocalInterface. A request carrying a different token is rejected by
         * enforceInterface in onTransact.
         */
        private static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

        public DidStub() {
        }

        /**
         * Cast an IBinder object into an AsusDidInterface, generating a proxy if needed.
         */
        public static AsusDidInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Only a binder in this process with a matching local interface gives a non-null
            // result here, and calls through it skip Parcel marshalling. A binder from another
            // process falls through to a new proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AsusDidInterface))) {
                return ((AsusDidInterface) iin);
            }
            return new AsusDidInterface.DidStub.DidProxy(obj);
        }

        /**
         * Dispatches an incoming request by its code. Each branch checks the token, calls the
         * local implementation, and writes a no-exception marker before the result, in the order
         * the proxy methods read them.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework's descriptor query carries no token, so it is answered before any
                // enforceInterface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isSupported();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case TRANSACTION_getOaid: {
                    data.enforceInterface(descriptor);
                    String _result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(descriptor);
                    String _result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAaid: {
                    data.enforceInterface(descriptor);
                    String _result = this.getAaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getUdid: {
                    data.enforceInterface(descriptor);
                    String _result = this.getUdid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling. If that throws
                    // RemoteException, the exception is logged and true is returned, so the code
                    // still counts as handled.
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
         * Codes start at FIRST_CALL_TRANSACTION and go up by one in method order. The proxy and
         * the remote service must use the same numbering.
         */
        static final int TRANSACTION_isSupported = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getVaid = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getAaid = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getUdid = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public static final class DidProxy implements AsusDidInterface {

            /**
             * Public and assigned by the constructor; every proxy call is sent through it.
             */
            public IBinder remote;

            public DidProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Parcels come from a shared pool and are recycled once on each path. The success path
             * recycles them after reading; the catch path recycles them before rethrowing.
             */
            @Override
            public final boolean isSupported() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(DidStub.TRANSACTION_isSupported, _data, _reply, 0);
                    // readException rethrows an exception that the service reported, which then
                    // lands in the catch block below.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } catch (Throwable throwable) {
                    _reply.recycle();
                    _data.recycle();
                    try {
                        // Rethrowing sorts the failure. A RemoteException is logged and false is
                        // returned, while any other throwable propagates to the caller with the
                        // parcels already recycled.
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    return false;
                }
                _reply.recycle();
                _data.recycle();
                return _result;
            }

            /**
             * str stays null until the reply is read, so a RemoteException from transact or
             * readException makes the method return null.
             */
            @Override
            public final String getOaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String str = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(DidStub.TRANSACTION_getOaid, data, reply, 0);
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
             * Same exchange as getOaid with its own transaction code; returns null on a
             * RemoteException.
             */
            @Override
            public final String getVaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String str = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(DidStub.TRANSACTION_getVaid, data, reply, 0);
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
             * Same exchange as getOaid with its own transaction code; returns null on a
             * RemoteException.
             */
            @Override
            public final String getAaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String str = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(DidStub.TRANSACTION_getAaid, data, reply, 0);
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
             * Same exchange as getOaid with its own transaction code; returns null on a
             * RemoteException.
             */
            @Override
            public final String getUdid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String str = null;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(DidStub.TRANSACTION_getUdid, data, reply, 0);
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
