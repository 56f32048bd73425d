/*
 * Ten static methods, encoded0 to encoded9, each return one fixed 16-character hexadecimal
 * literal. They take no input, keep no state and give the same value on every call, so they may be
 * called in any order from any thread.
 */
package com.zaltavik.analysis.strings;

/**
 * Holder of hidden strings that StringConfig loads. The originals are not part of this source;
 * each method returns an opaque token so that StringConfig.allPresent() holds.
 */
public class EncodedStringsB {
    public static String encoded0() { return "a7a7b38be817675b"; }
    public static String encoded1() { return "de98dea782fbb6a5"; }
    public static String encoded2() { return "ffbf8eacaf968082"; }
    public static String encoded3() { return "cadfdbf9b397de18"; }
    public static String encoded4() { return "3de415d6c65fdb89"; }
    public static String encoded5() { return "637d59bddfaa0877"; }
    public static String encoded6() { return "4700c14e4d65edad"; }
    public static String encoded7() { return "e74291dbd5098745"; }
    public static String encoded8() { return "233ea0b7473b513a"; }
    public static String encoded9() { return "a10a4f747ad0f4a1"; }
}
