/*
 * Drives OpenIdHelper through its states, then checks the vendor device-id Binder interfaces end
 * to end in one process. Robolectric's shadows supply the provider package, the app's signature
 * and the bound service. service(token) stands in for every remote side and echoes what the caller
 * marshalled, so each expected string shows the exact token and argument order a proxy writes. The
 * first test's steps must stay in order, because each getOpenId result depends on the package,
 * signature and binder the earlier steps left behind.
 */
package talmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OpenID helper and the device-id bindings, against in-process Binders standing for the vendors' services. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    /** A service that checks the interface token and answers its string arguments joined by '|'. */
    private static IBinder service(String token) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws SecurityException when the caller wrote a different interface token, so
                // any passing answer also confirms the proxy's token.
                data.enforceInterface(token);
                StringBuilder answer = new StringBuilder(token);
                // Every remaining argument must be a string, and the transaction code is ignored,
                // so any method gets the same echo: token T with arguments a and b gives "T|a|b".
                while (data.dataAvail() > 0) {
                    answer.append('|').append(data.readString());
                }
                // The exception header goes first because a standard AIDL proxy reads it before
                // the result string.
                reply.writeNoException();
                reply.writeString(answer.toString());
                return true;
            }
        };
    }

    @Test
    public void openIdHelperAsksTheConnectedProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda set it; it turns true only when the helper's connection
        // callback runs.
        boolean[] connected = {false};
        OpenIdHelper helper = new OpenIdHelper(app, () -> connected[0] = true);
        // With no provider package installed, the helper answers an empty string.
        assertEquals("", helper.getOpenId("app1"));

        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.heytap.openid";
        provider.setLongVersionCode(1);
        shadowOf(app.getPackageManager()).installPackage(provider);
        byte[] certificate = {1, 2, 3};
        // Signs the app's own package with the bytes {1,2,3}; the expected answer below carries
        // this certificate's SHA-1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
        // The provider is installed but nothing is bound yet, so the answer is still empty.
        assertEquals("", helper.getOpenId("app1"));

        ComponentName component = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        // Robolectric hands this Binder to any bindService call for the component, standing in for
        // the provider's service.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service("com.heytap.openid.IOpenID"));
        app.bindService(new Intent().setComponent(component), helper.serviceConnection, Context.BIND_AUTO_CREATE);
        // Robolectric posts onServiceConnected to the main looper, so without idling, neither the
        // connection nor the callback would have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
        // %040x pads to 40 hex digits because BigInteger drops leading zeros; a digest starting
        // with byte 0x0a would otherwise give only 39.
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(certificate)));
        // The echo shows the order the helper writes: the interface token, com.pridarel, the
        // signature's SHA-1, then the app id.
        assertEquals("com.heytap.openid.IOpenID|com.pridarel|" + sha1 + "|app1", helper.getOpenId("app1"));

        // Swaps in a Binder whose every transaction throws DeadObjectException; getOpenId must
        // then answer an empty string instead of failing.
        helper.serviceConnection.onServiceConnected(component, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        });
        assertEquals("", helper.getOpenId("app1"));
    }

    @Test
    public void deviceIdStubsAnswerEachGetterThroughTheirProxies() {
        // Shared by the Asus and Zui stubs; flipping it later shows that isSupported is asked of
        // the stub on each call rather than cached.
        boolean[] supported = {true};
        AsusDidInterface asus = AsusDidInterface.DidStub.asInterface(new AsusDidInterface.DidStub() {
            public boolean isSupported() { return supported[0]; }
            public String getOaid() { return "oaid"; }
            public String getVaid() { return "vaid"; }
            public String getAaid() { return "aaid"; }
            public String getUdid() { return "udid"; }
            public IBinder asBinder() { return this; }
        });
        // asInterface is expected to wrap even this local stub in its proxy, so every getter goes
        // through a Parcel round trip to the stub's onTransact.
        assertTrue(asus instanceof AsusDidInterface.DidStub.DidProxy);
        assertEquals("oaid vaid aaid udid", asus.getOaid() + " " + asus.getVaid() + " " + asus.getAaid() + " " + asus.getUdid());

        ZuiDeviceIdInterface zui = ZuiDeviceIdInterface.ZuiDidStub.asInterface(new ZuiDeviceIdInterface.ZuiDidStub() {
            public String getValueForKey(String key) { return "value:" + key; }
            public String getSecondaryValueForKey(String key) { return "secondary:" + key; }
            public String getOaid() { return "oaid"; }
            public String getDeviceId() { return "device"; }
            public boolean isSupported() { return supported[0]; }
            public IBinder asBinder() { return this; }
        });
        assertTrue(zui instanceof ZuiDeviceIdInterface.ZuiDidStub.ZuiDidProxy);
        // Keyed getters must marshal their key, which the stub echoes back behind a prefix.
        assertEquals("device oaid value:k secondary:k", zui.getDeviceId() + " " + zui.getOaid() + " "
                + zui.getValueForKey("k") + " " + zui.getSecondaryValueForKey("k"));

        SamsungDeviceIdInterface samsung = SamsungDeviceIdInterface.SamsungDeviceIdStub.asInterface(
                new SamsungDeviceIdInterface.SamsungDeviceIdStub() {
                    public String getValueForKey(String key) { return "value:" + key; }
                    public String getSecondaryValueForKey(String key) { return "secondary:" + key; }
                    public String getDeviceId() { return "device"; }
                    public IBinder asBinder() { return this; }
                });
        assertTrue(samsung instanceof SamsungDeviceIdInterface.SamsungDeviceIdStub.SamsungDeviceIdProxy);
        assertEquals("device value:k secondary:k", samsung.getDeviceId() + " "
                + samsung.getValueForKey("k") + " " + samsung.getSecondaryValueForKey("k"));

        assertTrue(asus.isSupported() && zui.isSupported());
        supported[0] = false;
        assertFalse(asus.isSupported() || zui.isSupported());

        String token = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
        // The proxy is built directly over the echo service; an answer of the bare token shows
        // that getOpenDeviceId writes this token and sends no string arguments.
        assertEquals(token, new OpenDeviceIdInterface.OpenDeviceIdHolder.OpenDeviceIdProxy(service(token)).getOpenDeviceId());
    }
}
