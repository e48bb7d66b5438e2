/*
 * Serves both cloud hosts over HTTPS from one MockWebServer on port 443, with a certificate naming
 * both and a client factory trusting only it. The dispatcher answers /cloud_ctrl with the current
 * config field and every other path with {}, so a test changes the answer by assigning config.
 */
package talmevio;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.File;
import java.net.InetAddress;

import javax.net.ssl.HttpsURLConnection;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okhttp3.Headers;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The cloud config check and its run_time event, against both servers served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CloudConfigCheckerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * volatile because the dispatcher reads it on the server's thread while the test thread
     * assigns it.
     */
    private volatile String config = "{\"ret\":0,\"data\":{\"switch\":1}}";
    private File saved;

    @Before
    public void serve() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("cloud.sdk.example")
                .addSubjectAlternativeName("testcloud.sdk.example")
                .build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory());
        // Installed as HttpsURLConnection's default, this factory applies to connections opened
        // after it.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse(200, Headers.of(), request.getUrl().encodedPath().equals("/cloud_ctrl") ? config : "{}");
            }
        });
        // 443 is the default HTTPS port, so URLs with no port land here.
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        // Where a good answer's data object is saved.
        saved = new File(AppContextHolder.getStorageDir(), "vmpcloudconfig.json");
        Logger.enableVerboseLogging();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void startSavesTheConfigReportsRunTimeAndThenOnlyReloads() throws Exception {
        CloudConfigChecker.start();
        // The first request is the download from the production host, with platform, package name
        // and version code in the query.
        RecordedRequest download = server.takeRequest(10, SECONDS);
        assertEquals("cloud.sdk.example", download.getUrl().host());
        assertEquals("Android", download.getUrl().queryParameter("plat_type"));
        assertEquals("com.pridarel", download.getUrl().queryParameter("pkg_name"));
        assertEquals("8", download.getUrl().queryParameter("ver_code"));

        RecordedRequest report = server.takeRequest(10, SECONDS);
        assertEquals("POST /xid_report/", report.getMethod() + " " + report.getUrl().encodedPath());
        JSONObject event = new JSONObject(report.getBody().utf8());
        assertEquals("run_time", event.getString("event_name"));
        // Only event_data's decoded length, 256 bytes, is checked.
        assertEquals(256, Base64.decode(event.getString("event_data"), Base64.NO_WRAP).length);
        // event_time is in seconds and must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(event.getString("event_time"))) < 60);
        assertEquals("simple", event.getString("sdk_type"));
        assertEquals("1.0.8", event.getString("version_name"));
        assertEquals("8", event.getString("version_code"));
        // Only the data object of a ret 0 answer is saved, not the whole reply.
        assertEquals("{\"switch\":1}", FileUtil.readFile(saved.getPath()));

        ShadowLog.clear();
        // With the file present, a second start sends nothing within a second and just parses the
        // saved config.
        CloudConfigChecker.start();
        assertNull(server.takeRequest(1, SECONDS));
        assertTrue(ShadowLog.getLogsForTag("TGPA").stream()
                .anyMatch(item -> item.msg.equals("parse local cloud config parse success.")));
    }

    @Test
    public void badAnswersSaveNothingAndTheTestFlagAsksTheTestServer() throws Exception {
        // With testEnv on, the download goes to the test host.
        EnvConfig.testEnv = true;
        for (String answer : new String[]{"{\"ret\":1,\"data\":{\"switch\":1}}", "", "not json"}) {
            config = answer;
            new CloudConfigChecker.ConfigDownloadTask().run();
            assertEquals("testcloud.sdk.example", server.takeRequest(10, SECONDS).getUrl().host());
            assertEquals("/xid_report/", server.takeRequest(10, SECONDS).getUrl().encodedPath());
            // A nonzero ret, an empty reply and non-JSON text all leave no file, yet each still
            // sends the run_time report.
            assertFalse(answer, saved.exists());
        }
    }
}
