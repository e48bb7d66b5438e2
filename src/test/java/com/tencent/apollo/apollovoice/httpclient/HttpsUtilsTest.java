package com.tencent.apollo.apollovoice.httpclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpsUtilsTest {

    @Test
    public void trustAllSslMakesTlsSockets() throws Exception {
        try (Socket socket = HttpsUtils.getTrustAllSsl().createSocket()) {
            assertTrue(socket instanceof SSLSocket);
        }
    }

    @Test
    public void hostNameVerifierAnswersAsThePlatformDefault() {
        HostnameVerifier platform = HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> host.equals("good.example"));
            assertTrue(HttpsUtils.getHostNameVerify().verify("good.example", null));
            assertFalse(HttpsUtils.getHostNameVerify().verify("bad.example", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(platform);
        }
    }

    @Test
    public void trustManagerLogsAnUnknownKeyWithoutRejecting() {
        X509Certificate certificate = new HeldCertificate.Builder().rsa2048().build().certificate();
        new HttpsUtils.MyX509TrustManager().checkServerTrusted(new X509Certificate[]{certificate}, "RSA");
        assertTrue(ShadowLog.getLogsForTag("GCloudVoice").stream()
                .anyMatch(item -> item.msg.contains(" but get public key: ")));
    }
}
