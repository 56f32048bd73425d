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
public class EncodedStringsH {
    public static String encoded0() { return "ba37474e9ce37f6e"; }
    public static String encoded1() { return "dcc1546a4ca73787"; }
    public static String encoded2() { return "82fbb9d3427be0e0"; }
    public static String encoded3() { return "862cd74cd025db58"; }
    public static String encoded4() { return "2ab86645720e1d6d"; }
    public static String encoded5() { return "6c4acb17251a941c"; }
    public static String encoded6() { return "58a3bfa20a11c2e8"; }
    public static String encoded7() { return "72c23e8bcdfd5962"; }
    public static String encoded8() { return "4f3ae30d14adcd9c"; }
    public static String encoded9() { return "ee261c4eda5a57fe"; }
}
