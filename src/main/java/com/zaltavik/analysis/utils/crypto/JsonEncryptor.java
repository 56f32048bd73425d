/*
 * Turns text into single-line Base64 of its UTF-8 bytes, which any standard Base64 decoder
 * reverses; "ab" becomes "YWI=".
 */
package com.zaltavik.analysis.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The wire encoding of event values and attribution data: Base64 of the UTF-8 bytes, no line
 * wraps.
 */
public class JsonEncryptor {
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
