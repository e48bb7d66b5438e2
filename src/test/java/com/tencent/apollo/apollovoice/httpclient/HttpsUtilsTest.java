/*
 * Covers HttpsUtils' TLS helpers: getTrustAllSsl's factory makes SSL sockets, getHostNameVerify
 * answers as the process default verifier does, and MyX509TrustManager compares a server key with
 * its cdnPubkey, logging under GCloudVoice when they differ.
 */
package com.tencent.apollo.apollovoice.httpclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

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
            // The default is swapped for one accepting a single host and restored in finally, so
            // later tests keep the platform verifier.
            HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> host.equals("good.example"));
            assertTrue(HttpsUtils.getHostNameVerify().verify("good.example", null));
            assertFalse(HttpsUtils.getHostNameVerify().verify("bad.example", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(platform);
        }
    }

    private static boolean loggedUnknownKey() {
        return ShadowLog.getLogsForTag("GCloudVoice").stream().anyMatch(item -> item.msg.contains(" but get public key: "));
    }

    @Test
    public void trustManagerKnowsThePinnedKeyAndLogsAnUnknownOneWithoutRejecting() throws Exception {
        // get(null) works because cdnPubkey is static, and the MIME decoder accepts line breaks in
        // the Base64 text.
        Field cdnPubkey = HttpsUtils.MyX509TrustManager.class.getDeclaredField("cdnPubkey");
        cdnPubkey.setAccessible(true);
        PublicKey pinned = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getMimeDecoder().decode((String) cdnPubkey.get(null))));
        KeyPair signer = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // HeldCertificate signs with the unrelated private key but embeds the pinned public key,
        // so the trust manager sees a matching key and logs nothing.
        X509Certificate certificate = new HeldCertificate.Builder()
                .keyPair(new KeyPair(pinned, signer.getPrivate())).build().certificate();
        new HttpsUtils.MyX509TrustManager().checkServerTrusted(new X509Certificate[]{certificate}, "RSA");
        assertFalse(loggedUnknownKey());

        certificate = new HeldCertificate.Builder().rsa2048().build().certificate();
        // A fresh 2048-bit key differs; it is logged, and since checkServerTrusted returns
        // normally the chain is not rejected.
        new HttpsUtils.MyX509TrustManager().checkServerTrusted(new X509Certificate[]{certificate}, "RSA");
        assertTrue(loggedUnknownKey());
    }
}
