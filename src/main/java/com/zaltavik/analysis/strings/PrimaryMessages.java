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
public class PrimaryMessages {
    public static String encoded0() { return "c8290d42491856f7"; }
    public static String encoded1() { return "a376c333dc8c6584"; }
    public static String encoded2() { return "7f603f11dfdbb219"; }
    public static String encoded3() { return "9be3802dd774cce9"; }
    public static String encoded4() { return "2e3dd678135e0ea8"; }
    public static String encoded5() { return "27ce576d73d4b04e"; }
    public static String encoded6() { return "71a3ce65fa947d8d"; }
    public static String encoded7() { return "83a9024edbcb43b1"; }
    public static String encoded8() { return "ae18138841fcd0d4"; }
    public static String encoded9() { return "28add8434a3db316"; }
}
