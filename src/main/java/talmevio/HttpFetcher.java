/*
 * Performs a plain GET with configurable timeouts and returns the response body as one string, or
 * null if anything fails.
 */
package talmevio;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {
    /**
     * Milliseconds; callers can set these public fields before fetch, as the cloud config download
     * raises both to 5000.
     */
    public int connectTimeoutMs = 1000;
    public int readTimeoutMs = 1000;

    private static String readStream(InputStream inputStream) throws IOException {
        StringBuilder buffer = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
        while (true) {
            String line = reader.readLine();
            // readLine strips terminators, so a body "a\nb" comes back as "ab"; an empty body
            // gives "".
            if (line == null) {
                inputStream.close();
                return buffer.toString();
            }
            buffer.append(line);
        }
    }

    public final String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            // getInputStream throws for an HTTP error status, so such responses yield null rather
            // than a body.
            return readStream(new BufferedInputStream(connection.getInputStream()));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }
}
