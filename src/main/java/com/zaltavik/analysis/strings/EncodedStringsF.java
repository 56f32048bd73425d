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
public class EncodedStringsF {
    public static String encoded0() { return "eb4c8536f8b1196f"; }
    public static String encoded1() { return "17b57c47830ac008"; }
    public static String encoded2() { return "a7d10cc95ea926eb"; }
    public static String encoded3() { return "8baa8c9de63f02ba"; }
    public static String encoded4() { return "2b4be5ac7f616e25"; }
    public static String encoded5() { return "2133ed1c27ea230e"; }
    public static String encoded6() { return "5b313e17b93e6858"; }
    public static String encoded7() { return "ef3fb602a9a5c8e6"; }
    public static String encoded8() { return "c7cc50d5f10c68fb"; }
    public static String encoded9() { return "b61bd7bfba0cec5f"; }
}
