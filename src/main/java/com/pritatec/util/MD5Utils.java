/*
 * MD5 digests of UTF-8 text, as raw bytes or as lower-case hex.
 */
package com.pritatec.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    private MD5Utils() {
    }

    public static byte[] toMD5(String text) {
        try {
            // Every Java platform must provide MD5, so the catch below wraps a case that should
            // not occur; a null text throws NullPointerException here.
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toMD5String(String text) {
        // The 16-byte digest becomes 32 upper-case hex characters, which are then lowered.
        return ByteUtils.toHexString(toMD5(text)).toLowerCase();
    }
}
