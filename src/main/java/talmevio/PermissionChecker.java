/*
 * Reports whether this app lacks a given permission by asking the PackageManager of the context
 * held in AppContextHolder. Any exception, including one from a missing context, is logged and
 * treated as denied.
 */
package talmevio;

import android.content.pm.PackageManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class PermissionChecker {

    public static boolean isPermissionDenied(String permission) {
        int result;
        try {
            String packageName = AppContextHolder.context.getPackageName();
            PackageManager packageManager = AppContextHolder.context.getPackageManager();
            result = packageManager.checkPermission(permission, packageName);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return true;
        }
        // Every result other than PERMISSION_GRANTED counts as denied.
        return result != PackageManager.PERMISSION_GRANTED;
    }
}
