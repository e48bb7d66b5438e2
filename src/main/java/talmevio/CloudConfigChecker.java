/*
 * Keeps a cloud configuration current. start() first gives any saved copy in app storage to
 * ConfigParser. Then, unless a download ran within the throttle window, it launches a background
 * thread that runs ConfigDownloadTask. The task requests the config over HTTP with device and
 * package details in the query, checks the JSON envelope, hands its "data" string to ConfigParser
 * and saves that string to the same file start() reads, so the next start() loads the last config
 * that parsed. The task records each outcome in one result value and logs it after reporting the
 * elapsed time through RunTimeReporter.
 */
package talmevio;

import android.net.Uri;
import android.os.Build;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

public final class CloudConfigChecker {
    /**
     * Static, so the throttle applies per process; it stays 0 until the first launch, so the first
     * start() in a process always downloads.
     */
    private static long lastCheckTime;

    /**
     * Each instance makes one download attempt; start() runs it on its own new thread.
     */
    static final class ConfigDownloadTask implements Runnable {
        /**
         * Starts as SUCCESS and is overwritten by whichever failure path is taken, so a run that
         * saves the config leaves it unchanged.
         */
        private DownloadResult result = DownloadResult.SUCCESS;

        /**
         * Turns the final result into one log line; SUCCESS, like any constant not listed, takes
         * the default message.
         */
        private void logResult() {
            String message;
            switch (result) {
                case DOWNLOAD_CONFIG_EXCEPTION:
                    message = "download cloud config is null. ";
                    break;
                case DOWNLOAD_CONFIG_EMPTY:
                    message = "download cloud config is empty. ";
                    break;
                case DOWNLOAD_CONFIG_CONTENT_ERROR:
                    message = "download cloud config is error.";
                    break;
                case DOWNLOAD_CONFIG_CONTENT_NOT_JSON:
                    message = "content is not json format.";
                    break;
                case PARSE_JSON_CONFIG_EXCEPTION:
                    message = "parse cloud config exception.";
                    break;
                case DOWNLOAD_CODE_EXCEPTION:
                    message = "download cloud config exception.";
                    break;
                case DOWNLOAD_REPORT_EXCEPTION:
                    message = "report download result exception. ";
                    break;
                default:
                    message = "download cloud config success.";
                    break;
            }
            Logger.info(message);
        }

        @Override
        public final void run() {
            Logger.info("CloudChecker download config thread start.");
            long startMillis = System.currentTimeMillis();
            HashMap<String, String> params = new HashMap<>();
            try {
                String packageName = AppContextHolder.getPackageName();
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String osVersion = Build.VERSION.RELEASE;
                // Manufacturer and model go through Uri.encode because they can hold spaces or
                // other characters not allowed in a query; the environment flag picks which host
                // is queried.
                String url = (EnvConfig.isTestEnv() ? "https://testcloud.sdk.example/cloud_ctrl?"
                        : "https://cloud.sdk.example/cloud_ctrl?")
                        + "plat_type=Android&os_version=" + osVersion
                        + "&manufacturer=" + Uri.encode(manufacturer)
                        + "&model=" + Uri.encode(model)
                        + "&pkg_name=" + packageName
                        + "&ver_code=8"
                        + "&ver_name=1.0.8";
                Logger.info("request url: " + url);
                HttpFetcher fetcher = new HttpFetcher();
                // Raises HttpFetcher's 1000 ms defaults to 5 seconds for both connecting and
                // reading.
                fetcher.connectTimeoutMs = 5000;
                fetcher.readTimeoutMs = 5000;
                String response = fetcher.fetch(url);
                // fetch() returns null on any connection or HTTP error, while a reachable server
                // with no body gives "", hence the two distinct results.
                if (response == null) {
                    result = DownloadResult.DOWNLOAD_CONFIG_EXCEPTION;
                    return;
                }
                if (response.isEmpty()) {
                    result = DownloadResult.DOWNLOAD_CONFIG_EMPTY;
                    return;
                }
                Logger.info("CloudChecker download config content: " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt yields 0 when "ret" is missing or not a number, so only an explicit
                    // non-zero code counts as a server error.
                    if (json.optInt("ret") != 0) {
                        result = DownloadResult.DOWNLOAD_CONFIG_CONTENT_ERROR;
                        return;
                    }
                    String configData = json.optString("data");
                    // The file is written only after ConfigParser accepts the data, so the stored
                    // copy is one that parsed here.
                    if (ConfigParser.getInstance().parse(configData)) {
                        String configPath = AppContextHolder.getStorageDir() + File.separator + "vmpcloudconfig.json";
                        FileOutputStream outputStream = new FileOutputStream(configPath);
                        try {
                            outputStream.write(configData.getBytes());
                        } catch (Exception e) {
                            Logger.info("FileUtil:saveFile: exception.");
                            // Removes a partly written file so start() does not later read a
                            // truncated config; rethrowing sends control to the catch below.
                            new File(configPath).delete();
                            throw e;
                        } finally {
                            outputStream.close();
                        }
                        Logger.info("CloudChecker save config success.");
                        return;
                    }
                    result = DownloadResult.PARSE_JSON_CONFIG_EXCEPTION;
                } catch (Exception e) {
                    // Any exception in this block lands here, including a body that fails to
                    // parse, a file that cannot be opened or written, and exceptions from
                    // ConfigParser, so all are logged as content not being JSON.
                    result = DownloadResult.DOWNLOAD_CONFIG_CONTENT_NOT_JSON;
                }
            } catch (Throwable t) {
                ThrowableExtension.printStackTrace(t);
                // Catches failures outside the JSON block, such as reading the package name or the
                // storage directory.
                result = DownloadResult.DOWNLOAD_CODE_EXCEPTION;
            } finally {
                // Runs after every return above, so run time is reported and the result logged on
                // every path; if reporting throws, its result replaces the earlier outcome.
                try {
                    long runTime = System.currentTimeMillis() - startMillis;
                    params.put("run_time", String.valueOf(runTime));
                    Logger.info("CloudChecker download config thread run time: " + runTime);
                    RunTimeReporter.report(params);
                } catch (Exception e) {
                    result = DownloadResult.DOWNLOAD_REPORT_EXCEPTION;
                }
                logResult();
            }
        }
    }

    public static void start() {
        // Same path the download task writes to.
        String localPath = AppContextHolder.getStorageDir() + File.separator + "vmpcloudconfig.json";
        String reason = "no local cloud config was found.";
        if (FileUtil.exists(localPath)) {
            try {
                Logger.info("start to load local config . ");
                String localContent = FileUtil.readFile(localPath);
                // parse reports success as a boolean; a file that cannot be read lands in the
                // catch with its own reason.
                reason = ConfigParser.getInstance().parse(localContent)
                        ? "parse local cloud config parse success."
                        : "parse local cloud config parse exception, ple check it's content.";
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                reason = "read local cloud config exception.";
            }
        }
        Logger.info(reason);
        // Download the cloud config at most once every 6 hours
        if (lastCheckTime != 0 && System.currentTimeMillis() - lastCheckTime <= 21600000) {
            return;
        }
        // Set before the thread starts, so the window counts from the launch, not from a finished
        // download, and a failed download also waits out the window.
        lastCheckTime = System.currentTimeMillis();
        new Thread(new ConfigDownloadTask()).start();
    }
}
