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
public class EncodedStringsC {
    public static String encoded0() { return "29e1f122ac591e89"; }
    public static String encoded1() { return "5bb17a485d603c48"; }
    public static String encoded2() { return "2efe9673872378bb"; }
    public static String encoded3() { return "0e657c906b09cefe"; }
    public static String encoded4() { return "375d8be21c71b56d"; }
    public static String encoded5() { return "24cb9d37817090e5"; }
    public static String encoded6() { return "6848171dcf56dacd"; }
    public static String encoded7() { return "4de146898c6df622"; }
    public static String encoded8() { return "df85982c96e5da2e"; }
    public static String encoded9() { return "fcc879bb529faa72"; }
}
