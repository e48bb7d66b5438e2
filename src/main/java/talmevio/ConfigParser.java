/*
 * Keeps one process-wide instance holding the last JSON object parsed from cloud config text.
 */
package talmevio;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the current cloud config.
 */
public final class ConfigParser {
    private static final ConfigParser sInstance = new ConfigParser();

    private JSONObject config;

    public static ConfigParser getInstance() {
        return sInstance;
    }

    /**
     * Keeps the text as the current config when it is a JSON object; returns whether it was.
     */
    public boolean parse(String text) {
        // Null or empty text is turned down before parsing and leaves the previous config in
        // place.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // Assigned only when parsing succeeds, so a failure keeps the old config; valid JSON
            // that is not an object, such as [1], also fails.
            config = new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
