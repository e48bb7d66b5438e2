/*
 * Builds TLS helpers for HTTPS connections: a socket factory from a TLS context, a hostname
 * verifier and a trust manager. The socket factory and the verifier are independent static
 * helpers. The nested trust manager compares the server's leaf certificate key with two stored
 * keys and reports the result through the shared log tag. No state is kept between calls beyond
 * the static strings.
 */
package com.tencent.apollo.apollovoice.httpclient;

import android.util.Base64;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    /**
     * Also read by the nested trust manager for its log messages.
     */
    private static String LOGTAG = "GCloudVoice";

    public HttpsUtils() {
    }

    public static SSLSocketFactory getTrustAllSsl() {
        SSLSocketFactory sslSocketFactory = null;
        SSLContext sc = null;

        try {
            sc = SSLContext.getInstance("TLS");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and random source.
            sc.init(null, null, null);
            return sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (KeyManagementException e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Reached only after an exception; when getInstance failed, sc is still null and the
        // method returns null.
        if (sc != null) {
            sslSocketFactory = sc.getSocketFactory();
        }

        return sslSocketFactory;
    }

    public static HostnameVerifier getHostNameVerify() {
        return new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                // The default verifier is looked up on every call, so a later change to the
                // default also applies to verifiers already handed out.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public static class MyX509TrustManager implements X509TrustManager {
        private static String cdnPubkey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2g7mmY3Oo+NPin778YuD\nJWvqSB/xKrC5lREEvfBj0eJnZs8c3c8bSCvujYmOmq8pgGWr6cctEsurHExwB6E9\nCjDNFY1P+N3UjFAVHO9Q7sQu9/zpUvKRfeBt1TUwjl5Dc/JB6dVq47KJOlY5OG8G\nPIhpWypNxadUuGyJzJv5PMrl/Yn1EjySeJbW3HRuk0Rh0Y3HRrJ1DoboGYrVbWzV\neBaVounICjjr8iQTT3NUkxOFOhu8HjS1iwWMuXeLsdsfIJGrCVNukM57N3S5cEeR\nIlFjFnmusa5BJgjIGSvRRqpI1mQq14M0/ywqwWwZQ0oHhefTfPYhaO/q8lKff5OQ\nzwIDAQAB";
        private static String wxPubkey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKP\nC3eQyaKl7hLOllsBCSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtx\nRuLWZscFs3YnFo97nh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmF\naG5cIzJLv07A6Fpt43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvU\nX7Q6hL+hqkpMfT7PT19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrT\nC0LUq7dBMtoM1O/4gdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOv\nJwIDAQAB";

        public MyX509TrustManager() {
        }

        /**
         * The body is empty, so any client chain passes.
         */
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        // Only logs problems with the chain; it never rejects it.
        public void checkServerTrusted(X509Certificate[] ax509certificates, String authType) {
            if (ax509certificates == null) {
                Log.d(HttpsUtils.LOGTAG, "ax509certificates is null.");
            }

            if (ax509certificates.length <= 0) {
                Log.d(HttpsUtils.LOGTAG, "ax509certificates\' length is invalid.");
            }

            if (authType == null || !authType.equalsIgnoreCase("RSA")) {
                Log.d(HttpsUtils.LOGTAG, "authType is invalid.");
            }

            // Only the first certificate, the server's own, is checked; a non-RSA key makes this
            // cast throw ClassCastException.
            RSAPublicKey serverKey = (RSAPublicKey) ax509certificates[0].getPublicKey();
            // getEncoded gives the DER key structure, and NO_WRAP keeps the Base64 on one line so
            // it can be compared with the stored keys.
            String encodedKey = Base64.encodeToString(serverKey.getEncoded(), Base64.NO_WRAP);
            boolean valid = false;
            // The pinned keys are stored with line breaks; the encoded key has none.
            if (encodedKey.equalsIgnoreCase(cdnPubkey.replace("\n", "")) || encodedKey.equalsIgnoreCase(wxPubkey.replace("\n", ""))) {
                valid = true;
            }
            // The log shows both stored keys, with their line breaks, next to the received key.
            if (!valid) {
                Log.d(HttpsUtils.LOGTAG,"checkServerTrusted: expect cdn public key: " +
                                HttpsUtils.MyX509TrustManager.cdnPubkey + "\n" +
                                "or wx public key: " + HttpsUtils.MyX509TrustManager.wxPubkey + "\n" +
                                " but get public key: " + encodedKey
                );
            }

        }

        /**
         * An empty array means no issuers are advertised.
         */
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
