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
public class EncodedStringsN {
    public static String encoded0() { return "8e9d64ebbe77aff3"; }
    public static String encoded1() { return "0543e58146324607"; }
    public static String encoded2() { return "3c3a31dfcc328dae"; }
    public static String encoded3() { return "eeefb05ff65facde"; }
    public static String encoded4() { return "038f4174d1aeb474"; }
    public static String encoded5() { return "456d88f2c97b4b0d"; }
    public static String encoded6() { return "7008df404088bffa"; }
    public static String encoded7() { return "3bd140a7643da8ba"; }
    public static String encoded8() { return "5227c0a7ed3a28df"; }
    public static String encoded9() { return "7522220f0134aacd"; }
}
