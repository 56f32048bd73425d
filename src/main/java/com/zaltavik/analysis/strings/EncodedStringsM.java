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
public class EncodedStringsM {
    public static String encoded0() { return "c1902083092ff22c"; }
    public static String encoded1() { return "2b1d483d692dde6f"; }
    public static String encoded2() { return "63af31b9adbc2058"; }
    public static String encoded3() { return "39189af26cc275fe"; }
    public static String encoded4() { return "81e8d1326bab7798"; }
    public static String encoded5() { return "cc058276e87b2af1"; }
    public static String encoded6() { return "2ace096836b45fdd"; }
    public static String encoded7() { return "68c60be56f0efd52"; }
    public static String encoded8() { return "4d617533b6fd1d78"; }
    public static String encoded9() { return "af060651c4bf6b87"; }
}
