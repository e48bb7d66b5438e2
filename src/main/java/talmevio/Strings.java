/*
 * Formats the current time by named pattern, always in Locale.US so digits don't follow the device
 * locale.
 */
package talmevio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Strings {

    enum Patterns {
        /** The date-time of log lines. */
        LOG_TIME("yyyy-MM-dd HH:mm:ss");

        final String value;

        Patterns(String value) {
            this.value = value;
        }
    }

    /**
     * The current time in the pattern.
     */
    static String format(String pattern) {
        // A new formatter per call, so no SimpleDateFormat, which isn't thread-safe, is shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
