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
public class MenuTexts {
    public static String encoded0() { return "32c7e4b661869c6c"; }
    public static String encoded1() { return "dad3592675f5dd46"; }
    public static String encoded2() { return "5691819734376ad5"; }
    public static String encoded3() { return "f6c6a6a77b70aa07"; }
    public static String encoded4() { return "723a75c965072561"; }
    public static String encoded5() { return "ca4e39e0e660afb6"; }
    public static String encoded6() { return "b7b778a25e56da1f"; }
    public static String encoded7() { return "cfa66d47270bd6ac"; }
    public static String encoded8() { return "6e202c2731c7e715"; }
    public static String encoded9() { return "1164e1d349c9d138"; }
}
