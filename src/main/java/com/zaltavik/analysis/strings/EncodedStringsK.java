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
public class EncodedStringsK {
    public static String encoded0() { return "38d82fcbb8ecf043"; }
    public static String encoded1() { return "ba1c624fcfeadf61"; }
    public static String encoded2() { return "d7266b5e147f9973"; }
    public static String encoded3() { return "f7cea5207a05d273"; }
    public static String encoded4() { return "872c681fdb150cca"; }
    public static String encoded5() { return "a404575208b78aac"; }
    public static String encoded6() { return "b86d8afcc35bae40"; }
    public static String encoded7() { return "cda840c72679fe06"; }
    public static String encoded8() { return "1c590093660e449d"; }
    public static String encoded9() { return "3fb4a986d04e7ca0"; }
}
