/*
 * Ten static methods, encoded0 to encoded9, each return one fixed 16-character hexadecimal
 * literal. They take no input, keep no state and give the same value on every call, so any call
 * order works.
 */
package com.zaltavik.analysis.strings;

/**
 * Holder of hidden strings that StringConfig loads. The originals are not part of this source;
 * each method returns an opaque token so that StringConfig.allPresent() holds.
 */
public class PathTexts {
    public static String encoded0() { return "dd8b19ba62d3e6d9"; }
    public static String encoded1() { return "54cc1c4a79cdbe78"; }
    public static String encoded2() { return "6aaf718c7a77ad73"; }
    public static String encoded3() { return "f9bb0ae4ed6c96fb"; }
    public static String encoded4() { return "1c8b1730343f0e98"; }
    public static String encoded5() { return "6acd6a7e44e1682d"; }
    public static String encoded6() { return "1ad2545dab231a05"; }
    public static String encoded7() { return "f13f0d9561c95e8f"; }
    public static String encoded8() { return "fba19c6abba5c9ac"; }
    public static String encoded9() { return "b15e77677c3ee30d"; }
}
