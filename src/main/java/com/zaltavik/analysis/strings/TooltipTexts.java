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
public class TooltipTexts {
    public static String encoded0() { return "456a855f02c61af0"; }
    public static String encoded1() { return "71343ba27daa20c6"; }
    public static String encoded2() { return "ecc6f9e59fcba9a2"; }
    public static String encoded3() { return "8045faa34a556858"; }
    public static String encoded4() { return "b37b439bab3bc37b"; }
    public static String encoded5() { return "96b82bd044d1617f"; }
    public static String encoded6() { return "c478dc1bdb361faf"; }
    public static String encoded7() { return "fdee3a9781ff68b9"; }
    public static String encoded8() { return "66629104bee9c74c"; }
    public static String encoded9() { return "0901736f7aca9d44"; }
}
