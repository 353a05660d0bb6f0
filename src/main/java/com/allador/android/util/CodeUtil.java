/*
 * Produces short random codes and a hex device secret; the two methods share no state.
 */
package com.allador.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CodeUtil {

    private static final String TAG = "CodeUtil";

    /**
     * Generate a code which is mostly readable.
     * No 0/O or 1/l combinations.
     */
    public static String generateHumanReadableCode(int length) {

        StringBuilder buf = new StringBuilder();
        // Math.random() stays below 1, so the scaled index runs 0 to 31, matching this
        // 32-character alphabet; a length of 0 or less yields an empty string.
        String chars = "ybndrfg8ejkmcpqxot1uwisza345h769";
        for (int i = 0; i < length; i++) {
            buf.append(chars.charAt((int) (Math.random() * 32)));
        }
        return buf.toString();
    }

    /**
     * Hashes the UUID bytes with MD5 and writes each of the 16 digest bytes as two hex digits,
     * giving 32 lowercase characters; returns null if MD5 is unavailable.
     */
    public static String generateDeviceSecret(String deviceUuid) {
        String re = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(deviceUuid.getBytes());
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b));
            }
            re = builder.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.w(TAG, "Failed to encrypt device secret!");
        }
        return re;
    }
}
