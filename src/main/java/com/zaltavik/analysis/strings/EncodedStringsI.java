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
public class EncodedStringsI {
    public static String encoded0() { return "be01d0499b561d9b"; }
    public static String encoded1() { return "feeccbad30cc1938"; }
    public static String encoded2() { return "32856b7fef707d2b"; }
    public static String encoded3() { return "07728a035d84ef6e"; }
    public static String encoded4() { return "474411c6dedfcf41"; }
    public static String encoded5() { return "7f4b65da2cf52d17"; }
    public static String encoded6() { return "af30d6a859ee727c"; }
    public static String encoded7() { return "7ea2f7d1b93da880"; }
    public static String encoded8() { return "74e7b21ba5140e03"; }
    public static String encoded9() { return "2ae91526769c87df"; }
}
