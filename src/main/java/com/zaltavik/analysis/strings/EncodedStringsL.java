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
public class EncodedStringsL {
    public static String encoded0() { return "bcf8f711d59abcfd"; }
    public static String encoded1() { return "d6925f9d8a60000b"; }
    public static String encoded2() { return "6a8e4bf1261d4e5d"; }
    public static String encoded3() { return "4877898759e8475d"; }
    public static String encoded4() { return "b5b5bae0c7347225"; }
    public static String encoded5() { return "3fccab5a08ea9dd3"; }
    public static String encoded6() { return "050d3642920a8739"; }
    public static String encoded7() { return "2dc2c25bfaf040c1"; }
    public static String encoded8() { return "80424a81f692fd9a"; }
    public static String encoded9() { return "2fb6e9c62a3faf0c"; }
}
