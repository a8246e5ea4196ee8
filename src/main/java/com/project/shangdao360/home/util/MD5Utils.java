/*
 * Hashes a string with MessageDigest's MD5 and writes the 16-byte digest out as 32 lower-case hex
 * digits.
 */
package com.project.shangdao360.home.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits, e.g. "123456" gives
 * "e10adc3949ba59abbe56e057f20f883e".
 */
public class MD5Utils {

    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first; masking with 0xf drops the sign
                // bits that >> copies in, so byte -16 (0xf0) gives "f0".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
