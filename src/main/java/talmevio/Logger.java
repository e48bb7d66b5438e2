/*
 * Routes log messages to Android logcat and, once openLogFile succeeds, also to an append-mode
 * file. A static level gates output: debug output needs level 3 and error output level 6, but an
 * open log file lets every message through. With the default level 1 and no file, nothing is
 * printed.
 */
package talmevio;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Logger {
    /**
     * Raised to 7 by enableVerboseLogging, which passes both thresholds.
     */
    private static int logLevel = 1;
    private static FileOutputStream fileStream;
    private static boolean fileLogEnabled;

    public static void enableVerboseLogging() {
        logLevel = 7;
    }

    public static void debug(String tag, String message) {
        if (logLevel >= 3 || fileLogEnabled) {
            // Null becomes "" so both the file line and Log.d get a string.
            String safeMessage = message == null ? "" : message;
            if (fileLogEnabled) {
                // Each file line is a value formatted from Strings.Patterns.LOG_TIME, the tag and
                // the message.
                writeToFile(Strings.format(Strings.Patterns.LOG_TIME.value) + " " + tag + " : " + safeMessage + "\n");
            }
            Log.d(tag, safeMessage);
        }
    }

    public static void logMap(String tag, HashMap<String, String> values) {
        if (logLevel >= 3 || fileLogEnabled) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                debug("TGPA", tag + ": key: " + entry.getKey() + " , value: " + entry.getValue());
            }
        }
    }

    public static boolean openLogFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Only an existing, readable file enables file logging; a missing file is never created
        // here, and false is returned.
        if (file.exists() && file.canRead()) {
            fileLogEnabled = true;
            try {
                // Start over once the log file grows past 10 MB
                if (file.length() > 10485760L) {
                    file.delete();
                    file.createNewFile();
                }
                // Opened in append mode, so earlier entries are kept unless the size check just
                // recreated the file.
                fileStream = new FileOutputStream(file, true);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // A failed open turns file logging back off so messages stop going to the file.
                fileLogEnabled = false;
            }
        }
        return fileLogEnabled;
    }

    public static void error(String tag, String message) {
        if (logLevel >= 6 || fileLogEnabled) {
            if (fileLogEnabled) {
                writeToFile(Strings.format(Strings.Patterns.LOG_TIME.value) + " " + tag + " : " + message + "\n");
            }
            Log.e(tag, message);
        }
    }

    private static void writeToFile(String text) {
        try {
            // Stays null until openLogFile opens a stream; write errors are printed, not thrown.
            if (fileStream != null) {
                fileStream.write(text.getBytes());
                fileStream.flush();
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static void info(String message) {
        // All info messages share the "TGPA" tag and the debug threshold.
        debug("TGPA", message);
    }
}
