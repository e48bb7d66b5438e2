/*
 * Client proxy for a remote open-ID service whose single call takes a package name, a signature
 * hash and an app ID and returns an identifier string. OpenIdStub.asInterface wraps the service's
 * IBinder, returning a same-process implementation if one is registered under the token and an
 * OpenIdProxy otherwise. The three strings follow the token in a fixed order, and the remote side
 * must read them in that order.
 */
package talmevio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public interface OpenIdInterface extends IInterface {

    String queryOpenId(String pkgName, String signSHA, String appId);

    abstract class OpenIdStub extends Binder implements OpenIdInterface {

        public static OpenIdInterface asInterface(IBinder obj) {
            if (obj != null) {
                IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
                if (iin != null && iin instanceof OpenIdInterface) {
                    return (OpenIdInterface) iin;
                }
                return new OpenIdProxy(obj);
            }
            return null;
        }

        public static final class OpenIdProxy implements OpenIdInterface {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public final String queryOpenId(String pkgName, String signSHA, String appId) {
                // The variable first holds the interface token and is then reused for the reply. A
                // transaction that succeeds but returns a null string therefore yields null.
                String str_openId = "com.heytap.openid.IOpenID";
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(str_openId);
                    _data.writeString(pkgName);
                    _data.writeString(signSHA);
                    _data.writeString(appId);
                    // The service's first method. Flags 0 block until the reply arrives.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    _reply.readException();
                    str_openId = _reply.readString();
                } catch (Throwable throwable) {
                    _reply.recycle();
                    _data.recycle();
                    try {
                        throw throwable;
                    } catch (RemoteException remoteException) {
                        ThrowableExtension.printStackTrace(remoteException);
                    }
                    // A RemoteException is logged and an empty string is returned. Other
                    // throwables propagate after both parcels are recycled.
                    return "";
                }
                _reply.recycle();
                _data.recycle();
                return str_openId;
            }

            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
