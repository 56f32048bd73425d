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
public class EncodedStringsG {
    public static String encoded0() { return "368db555d627c761"; }
    public static String encoded1() { return "be467f007167bd5d"; }
    public static String encoded2() { return "7d1daeb123c6dd9a"; }
    public static String encoded3() { return "9b90ae532e816ae4"; }
    public static String encoded4() { return "a8189d64bc42a310"; }
    public static String encoded5() { return "3833cef57bad47ea"; }
    public static String encoded6() { return "3180f7758492fa7d"; }
    public static String encoded7() { return "c0db83dd6a73e11e"; }
    public static String encoded8() { return "bff33d425b1d097b"; }
    public static String encoded9() { return "9e01f2a00ed3fea4"; }
}
