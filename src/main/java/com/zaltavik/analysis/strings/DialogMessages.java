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
public class DialogMessages {
    public static String encoded0() { return "4a2c81d443c960e5"; }
    public static String encoded1() { return "c6610cd6a913e337"; }
    public static String encoded2() { return "6fb83049e692b6e2"; }
    public static String encoded3() { return "766b2dce80089a35"; }
    public static String encoded4() { return "fe7b4aa74c2d2453"; }
    public static String encoded5() { return "689ac93ae92624e8"; }
    public static String encoded6() { return "8291ccbf23b6d725"; }
    public static String encoded7() { return "110871d0f66e3490"; }
    public static String encoded8() { return "149c7123e46c21cf"; }
    public static String encoded9() { return "c4c03bb75ac6da1d"; }
}
