/*
 * Turns text into the lowercase hex SHA-1 string that the midas sig uses; GameLayerTest recomputes
 * it by other means.
 */
package com.pridarel.thirdparty.ysdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest for the midas sig.
 */
public class SHA {

    /**
     * Returns the lowercase hex SHA-1 of the string's UTF-8 bytes.
     */
    public String Digest(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte's leading zero and prints a negative byte as its unsigned
                // value, so 0x0a gives 0a, -1 gives ff, and the result is always 40 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
