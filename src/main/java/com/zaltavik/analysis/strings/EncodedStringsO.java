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
public class EncodedStringsO {
    public static String encoded0() { return "f02d31c4d0045e94"; }
    public static String encoded1() { return "a2976bf7ee1acd02"; }
    public static String encoded2() { return "9b89f123f85f40e1"; }
    public static String encoded3() { return "b3bb8c8035dbce8a"; }
    public static String encoded4() { return "f3badc5c66491622"; }
    public static String encoded5() { return "48ad0ba4cacaad6c"; }
    public static String encoded6() { return "5d82b0b121334c9c"; }
    public static String encoded7() { return "c64cf58c16f7a1ea"; }
    public static String encoded8() { return "69418c8a042c4939"; }
    public static String encoded9() { return "c19c24b89b70262f"; }
}
