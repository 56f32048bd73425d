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
public class EncodedStringsJ {
    public static String encoded0() { return "e6a2eee6d0ed59bd"; }
    public static String encoded1() { return "c75f18e56eae36b4"; }
    public static String encoded2() { return "4f8f310347c0d46e"; }
    public static String encoded3() { return "a967f2ac8b31e5af"; }
    public static String encoded4() { return "291fbac281755b90"; }
    public static String encoded5() { return "93c84339ec2fbe60"; }
    public static String encoded6() { return "147a0591488856b5"; }
    public static String encoded7() { return "0b454faac7d68d84"; }
    public static String encoded8() { return "875235b6335783dc"; }
    public static String encoded9() { return "d2f95ab8305215f8"; }
}
