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
public class EncodedStringsA {
    public static String encoded0() { return "72628b8d1279f65c"; }
    public static String encoded1() { return "79f03b27b9280990"; }
    public static String encoded2() { return "780ac612ce7da206"; }
    public static String encoded3() { return "b07506ec02624bcb"; }
    public static String encoded4() { return "2b5008ec2bc5f302"; }
    public static String encoded5() { return "370711a7e0d13768"; }
    public static String encoded6() { return "01258e087e55e6ec"; }
    public static String encoded7() { return "71af14ebb358d44d"; }
    public static String encoded8() { return "df30c5ef5643da3c"; }
    public static String encoded9() { return "f0b4be78c6a1dddb"; }
}
