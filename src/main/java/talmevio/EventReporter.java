/*
 * Sends one analytics event per execution as an AsyncTask. doInBackground passes the event name
 * and data to sendReport. sendReport encrypts the data with Crypto.encrypt using the
 * Base64-decoded public key, wraps it in a JSON object with the time and SDK fields, and POSTs
 * that JSON to the report endpoint. The response is read only to be logged, and the task returns
 * null.
 */
package talmevio;

import android.os.AsyncTask;
import android.util.Base64;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class EventReporter extends AsyncTask<String, Void, Void> {
    private String reportUrl = "https://cloud.sdk.example/xid_report/";
    /**
     * Base64 text of the key bytes passed to Crypto.encrypt; it is decoded on each report.
     */
    private String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvdIUsFlQpJDHydGfUHz7\niBXJupDyM01FEvxd8KMlqb8j0dveQ/lxY5LNrFb7Al3fNh1XhdOJgeNPsFLw+1H0\ngQQAStLKvmh3ERzpJSeStdl0TFRtJxU9JjPp1j/ZsSe5fQUAGEW6noy+EXHs0mq1\naHHVRcbLyfEfJ2bETpP15SBWttUml1X7roypf8mt1AVWOt3GX+WvZhRNuXwTCi+1\nGS3Hz1K/RO3ooi0HVt4zZaDIi+xG3b13i6iMArR7B8QiUEyFOOqmD6YaP5bViNRm\ne3NhrIvsbU2wDLYucBh6dmXBwuU0HPGt22Jqkvdxg1yOeKhYlDmwQv+O4Z/64kH+\n1QIDAQAB";

    private Void sendReport(String... args) {
        // Needs at least two strings, name then data; this indexing is outside any try, so a
        // shorter array throws from doInBackground.
        String eventName = args[0];
        String eventData = args[1];
        JSONObject reportJson = new JSONObject();
        InputStream inputStream = null;
        String encryptedData = null;
        try {
            encryptedData = Crypto.encrypt(eventData.getBytes(), Base64.decode(publicKey.getBytes(), Base64.NO_WRAP));
            reportJson.put("event_name", eventName);
            reportJson.put("event_data", encryptedData);
            // Seconds since the epoch as a string, e.g. 12345678 ms becomes "12345".
            reportJson.put("event_time", String.valueOf(System.currentTimeMillis() / 1000L));
            reportJson.put("sdk_type", "simple");
            reportJson.put("version_name", "1.0.8");
            reportJson.put("version_code", "8");
        } catch (Exception e) {
            // The request below still goes out with whatever fields were already put, which is an
            // empty object when encryption itself failed.
            ThrowableExtension.printStackTrace(e);
            Logger.info("make report json data exception.");
        }
        try {
            String reportData = reportJson.toString();
            Logger.info("report json event data: " + encryptedData);
            HttpURLConnection connection = (HttpURLConnection) new URL(reportUrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("accept", "application/json");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(reportData.getBytes());
            outputStream.flush();
            // The body is closed before reading; getInputStream then waits for the reply within
            // the 5 second read timeout.
            outputStream.close();
            // On an HTTP error status getInputStream throws and the outer catch prints it, so
            // failures never reach the caller.
            inputStream = new BufferedInputStream(connection.getInputStream());
            try {
                StringBuilder response = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                while (true) {
                    // readLine drops line breaks, so the logged response is the lines joined
                    // together.
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
                Logger.info("simple report response data: " + response);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Only the response stream is closed here; it is still null if the request failed
            // before a response arrived.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return null;
    }

    @Override
    protected final Void doInBackground(String[] params) {
        return sendReport(params);
    }
}
