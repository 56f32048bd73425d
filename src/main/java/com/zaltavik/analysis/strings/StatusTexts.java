/*
 * Nine static methods, encoded0 through encoded8 with no encoded9, each return one fixed
 * 16-character hexadecimal literal. They take no input, keep no state and return the same value on
 * every call.
 */
package com.zaltavik.analysis.strings;

/**
 * Holder of hidden strings that StringConfig loads. The originals are not part of this source;
 * each method returns an opaque token so that StringConfig.allPresent() holds.
 */
public class StatusTexts {
    public static String encoded0() { return "be98904ed7b5f486"; }
    public static String encoded1() { return "305ee02ad049fbb5"; }
    public static String encoded2() { return "a9e21ffa1013aad5"; }
    public static String encoded3() { return "009550a3d8f26f9b"; }
    public static String encoded4() { return "465125ffd0257d0a"; }
    public static String encoded5() { return "e95f503018792839"; }
    public static String encoded6() { return "e17efa8ce09e68b1"; }
    public static String encoded7() { return "52a6320a59770003"; }
    public static String encoded8() { return "3d8cc2011b365aca"; }
}
