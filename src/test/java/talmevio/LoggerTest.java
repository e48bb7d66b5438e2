/*
 * Checks Logger's output paths in order. With no file open, nothing appears in logcat under tag T.
 * openLogFile refuses a path that does not exist. Once a file is open, lines go to it with a
 * timestamp, and an error also reaches logcat once.
 */
package talmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    /**
     * Each file line starts with a yyyy-MM-dd HH:mm:ss timestamp and a space.
     */
    private static final String TIME = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d ";

    @Test
    public void writesFromItsLevelOrToAnOpenFileThatStartsOverPast10Mb() throws Exception {
        Logger.debug("T", "debug");
        Logger.error("T", "error");
        assertTrue(ShadowLog.getLogsForTag("T").isEmpty());

        File log = File.createTempFile("talmevio", ".log");
        File missing = new File(log.getPath() + ".missing");
        // A missing path gives false and is not created.
        assertFalse(Logger.openLogFile(missing.getPath()));
        assertFalse(missing.exists());

        assertTrue(Logger.openLogFile(log.getPath()));
        Logger.info("hello");
        Logger.error("T", "oops");
        List<String> lines = Files.readAllLines(log.toPath());
        assertTrue(lines.get(0), lines.get(0).matches(TIME + "TGPA : hello"));
        assertTrue(lines.get(1), lines.get(1).matches(TIME + "T : oops"));
        assertEquals(1, ShadowLog.getLogsForTag("T").size());

        try (RandomAccessFile big = new RandomAccessFile(log, "rw")) {
            // 10485761 bytes is 10 × 1048576 + 1, just past the limit, so reopening starts the
            // file over and only "again" remains.
            big.setLength(10485761L);
        }
        assertTrue(Logger.openLogFile(log.getPath()));
        Logger.info("again");
        assertEquals(1, Files.readAllLines(log.toPath()).size());
    }
}
