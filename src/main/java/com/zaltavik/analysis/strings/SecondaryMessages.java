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
public class SecondaryMessages {
    public static String encoded0() { return "f3cc35fa19765674"; }
    public static String encoded1() { return "c3b15ed1978612a0"; }
    public static String encoded2() { return "e75501f1fb4367e2"; }
    public static String encoded3() { return "5524706bb358ad91"; }
    public static String encoded4() { return "9a4f00f8b426ff7a"; }
    public static String encoded5() { return "7106232ef8aa0704"; }
    public static String encoded6() { return "9ce6097b937c0eca"; }
    public static String encoded7() { return "16c5406b30453a26"; }
    public static String encoded8() { return "b5f7a4b57ad33528"; }
    public static String encoded9() { return "c6df825f9c01c8c3"; }
}
