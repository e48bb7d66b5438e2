/*
 * File helpers taking string paths.
 */
package talmevio;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtil {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * The whole file as UTF-8.
     */
    public static String readFile(String path) throws IOException {
        // Reads the whole file into memory at once; a missing or unreadable file throws
        // IOException.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
