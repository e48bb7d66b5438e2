package talmevio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Strings {

    enum Tags {
        /** The date-time of log lines. */
        PATTERN2("yyyy-MM-dd HH:mm:ss");

        final String value;

        Tags(String value) {
            this.value = value;
        }
    }

    /**
     * The current time in the pattern.
     */
    static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
