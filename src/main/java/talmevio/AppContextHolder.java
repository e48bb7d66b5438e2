/*
 * Static holder for the application Context; both getters throw NullPointerException until
 * AppActivity or a test sets context.
 */
package talmevio;

import android.content.Context;

/**
 * The application context, set by the app at its start.
 */
public final class AppContextHolder {
    public static Context context;

    public static String getPackageName() {
        return context.getPackageName();
    }

    /**
     * The app's files directory, where the cloud config is kept.
     */
    public static String getStorageDir() {
        return context.getFilesDir().getAbsolutePath();
    }
}
