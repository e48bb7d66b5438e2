/*
 * Writes the service's connection state straight into OpenIdHelper's fields.
 */
package talmevio;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connects OpenIdHelper to the OpenID provider's service.
 */
final class OpenIdServiceConnection implements ServiceConnection {
    private final OpenIdHelper helper;

    OpenIdServiceConnection(OpenIdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is wrapped and bound is set before the callback runs, so onConnected can
        // already use the service.
        helper.openIdService = OpenIdInterface.OpenIdStub.asInterface(service);
        helper.bound = true;
        helper.callback.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Both are cleared on disconnect, but the callback is not told.
        helper.openIdService = null;
        helper.bound = false;
    }
}
