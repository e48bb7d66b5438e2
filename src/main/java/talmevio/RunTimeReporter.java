/*
 * Logs the timing params, then hands EventReporter a run_time event whose data is the params as
 * JSON object text.
 */
package talmevio;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Reports how long the cloud config download ran, as one "run_time" event.
 */
final class RunTimeReporter {

    static void report(HashMap<String, String> params) {
        Logger.logMap("RunTimeReporter", params);
        new EventReporter().execute("run_time", new JSONObject(params).toString());
    }
}
