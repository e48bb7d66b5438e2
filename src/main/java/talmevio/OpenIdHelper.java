/*
 * Queries a vendor open-ID service for an identifier tied to this app's package name, the SHA1 of
 * its signing certificate and a caller-supplied app ID. isOpenIdServiceAvailable checks that a
 * fixed package is installed with a version of at least 1. getOpenId also needs the bound flag set
 * and openIdService assigned, and this class sets neither itself; serviceConnection is created
 * with a reference to this helper. In every case where the remote query does not run, the result
 * is an empty string.
 */
package talmevio;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdHelper {

    public Context context;
    IdCallback callback;
    public ServiceConnection serviceConnection = new OpenIdServiceConnection(this);

    OpenIdInterface openIdService;
    /**
     * getOpenId checks this flag before it touches openIdService. While it is false, getOpenId
     * returns an empty string without querying.
     */
    public boolean bound;

    public OpenIdHelper(Context c, IdCallback idcallback) {
        context = c;
        callback = idcallback;
    }

    final String getOpenId(String appId) {
        if (isOpenIdServiceAvailable()) {
            String pkgName = context.getPackageName();
            String signSHA = "";
            if (bound) {
                Signature[] sigs = null;
                try {
                    // Only the first signature is hashed.
                    sigs = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;
                } catch (PackageManager.NameNotFoundException notFoundException) {
                    ThrowableExtension.printStackTrace(notFoundException);
                }
                // If the signatures could not be read, signSHA stays empty and the query still
                // goes ahead with that empty value.
                if ((sigs != null) && (sigs.length > 0)) {
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                        if (messageDigest == null)
                            return "";
                        byte[] digest = messageDigest.digest(sigs[0].toByteArray());
                        // lowercase hex of the signing certificate's SHA1
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest)
                            sb.append(Integer.toHexString(256 | b & 0xFF).substring(1, 3));
                        signSHA = sb.toString();
                    } catch (NoSuchAlgorithmException e) {
                        ThrowableExtension.printStackTrace(e);
                        signSHA = "";
                    }
                }
            } else {
                return "";
            }

            // openIdService must be non-null here, and the bound check is the only guard before
            // this call.
            return openIdService.queryOpenId(pkgName, signSHA, appId);
        }

        return "";
    }

    /**
     * Both branches need a version of 1 or higher. From API 28 the long version code is compared
     * against 1; on older releases the int versionCode must exceed 0, so a version-0 package
     * counts as unavailable. A missing package throws NameNotFoundException, which is caught as
     * Exception and gives false.
     */
    final boolean isOpenIdServiceAvailable() {
        int versionCode = 0;
        long version = 1L;
        PackageInfo packageInfo;
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null)
                return false;
            packageInfo = manager.getPackageInfo("com.heytap.openid", 0);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if ((packageInfo != null) && (packageInfo.getLongVersionCode() >= version))
                    return true;
            } else {
                if (packageInfo != null) {
                    if (packageInfo.versionCode > versionCode)
                        return true;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
       return false;
    }

}
