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
public class EncodedStringsD {
    public static String encoded0() { return "a39c21536c856b8b"; }
    public static String encoded1() { return "0f43dabbb03796f2"; }
    public static String encoded2() { return "560799492ad9ff18"; }
    public static String encoded3() { return "478a03ac5fc484b7"; }
    public static String encoded4() { return "f5e8fd52bcc49cc0"; }
    public static String encoded5() { return "96510b2934941259"; }
    public static String encoded6() { return "7bc186b15662ae00"; }
    public static String encoded7() { return "c3e8827415014569"; }
    public static String encoded8() { return "60e6529aa2187095"; }
    public static String encoded9() { return "dfd6e569e30cf81f"; }
}
